/*
 * Binds the daily forecast section layout. The inflate overloads build the tree and call bind,
 * which resolves eleven child views by id in a fixed order and hands them, with the root cast to
 * LinearLayout, to the constructor. The constructor stores them under renamed fields: three
 * RecyclerView, two chart views, and several text and container views. Any unresolved id stops
 * bind with an exception naming the first missing view, so a returned binding never holds a
 * missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.views.CustomLineTextView;
import com.altetix.weather.forecast.live.widget.views.TempMaxChartView;
import com.altetix.weather.forecast.live.widget.views.TempMinChartView;

/**
 * View binding for {@link R.layout#layout_view_holder_day} to {@link LinearLayout}.
 */
public final class LayoutViewHolderDayBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found under ll_title_more but typed RelativeLayout. The generic lookup result is cast on
     * assignment, so a view of another class under that id throws ClassCastException in bind.
     */
    @NonNull
    public final RelativeLayout titleMoreLayout;

    /**
     * The mtv_title id is also looked up by LayoutItemHourDetailBinding. Both refer to the same
     * R.id constant, but each lookup searches only its own root.
     */
    @NonNull
    public final MaterialTextView titleText;

    /**
     * The three RecyclerView fields come from different ids: dailyRecycler from
     * recycler_view_daily, dailyBarRecycler from recycler_view_daily_zhuzhuang, and recycler from
     * view_recycler.
     */
    @NonNull
    public final RecyclerView dailyRecycler;

    @NonNull
    public final RecyclerView dailyBarRecycler;

    /**
     * Found under rl_temp_max_and_min_line.
     */
    @NonNull
    public final RelativeLayout tempLineLayout;

    /**
     * Found under tv_future_forecast. headerMoreText and typeStyleText come from tv_header_more
     * and tv_type_style.
     */
    @NonNull
    public final MaterialTextView futureForecastText;

    @NonNull
    public final CustomLineTextView headerMoreText;

    @NonNull
    public final CustomLineTextView typeStyleText;

    /**
     * tempMaxChart and tempMinChart are separate view classes, found under
     * view_daily_chart_temp_max and view_daily_chart_temp_min.
     */
    @NonNull
    public final TempMaxChartView tempMaxChart;

    @NonNull
    public final TempMinChartView tempMinChart;

    @NonNull
    public final RecyclerView recycler;

    /**
     * The parameter order matches bind's lookup order. Pairs of the same type, such as the two
     * RelativeLayout, the two CustomLineTextView and the three RecyclerView parameters, would
     * compile if swapped but would bind the wrong views.
     */
    public LayoutViewHolderDayBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout llTitleMore, @NonNull MaterialTextView mtvTitle,
            @NonNull RecyclerView recyclerViewDaily,
            @NonNull RecyclerView recyclerViewDailyZhuzhuang,
            @NonNull RelativeLayout rlTempMaxAndMinLine, @NonNull MaterialTextView tvFutureForecast,
            @NonNull CustomLineTextView tvHeaderMore, @NonNull CustomLineTextView tvTypeStyle,
            @NonNull TempMaxChartView viewDailyChartTempMax,
            @NonNull TempMinChartView viewDailyChartTempMin, @NonNull RecyclerView viewRecycler) {
        this.rootView = rootView;
        this.titleMoreLayout = llTitleMore;
        this.titleText = mtvTitle;
        this.dailyRecycler = recyclerViewDaily;
        this.dailyBarRecycler = recyclerViewDailyZhuzhuang;
        this.tempLineLayout = rlTempMaxAndMinLine;
        this.futureForecastText = tvFutureForecast;
        this.headerMoreText = tvHeaderMore;
        this.typeStyleText = tvTypeStyle;
        this.tempMaxChart = viewDailyChartTempMax;
        this.tempMinChart = viewDailyChartTempMin;
        this.recycler = viewRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutViewHolderDayBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no container layout parameters and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutViewHolderDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false so the returned root is the layout's LinearLayout rather than the
        // parent. A true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_view_holder_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutViewHolderDayBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view is reported by name.
        int id;
        // Runs eleven lookups in order. The first null one breaks out with its id kept in id,
        // skipping the constructor call.
        missingId: {
            id = R.id.ll_title_more;
            RelativeLayout llTitleMore = ViewBindings.findChildViewById(rootView, id);
            if (llTitleMore == null) {
                break missingId;
            }

            id = R.id.mtv_title;
            MaterialTextView mtvTitle = ViewBindings.findChildViewById(rootView, id);
            if (mtvTitle == null) {
                break missingId;
            }

            id = R.id.recycler_view_daily;
            RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDaily == null) {
                break missingId;
            }

            id = R.id.recycler_view_daily_zhuzhuang;
            RecyclerView recyclerViewDailyZhuzhuang = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDailyZhuzhuang == null) {
                break missingId;
            }

            id = R.id.rl_temp_max_and_min_line;
            RelativeLayout rlTempMaxAndMinLine = ViewBindings.findChildViewById(rootView, id);
            if (rlTempMaxAndMinLine == null) {
                break missingId;
            }

            id = R.id.tv_future_forecast;
            MaterialTextView tvFutureForecast = ViewBindings.findChildViewById(rootView, id);
            if (tvFutureForecast == null) {
                break missingId;
            }

            id = R.id.tv_header_more;
            CustomLineTextView tvHeaderMore = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderMore == null) {
                break missingId;
            }

            id = R.id.tv_type_style;
            CustomLineTextView tvTypeStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeStyle == null) {
                break missingId;
            }

            id = R.id.view_daily_chart_temp_max;
            TempMaxChartView viewDailyChartTempMax = ViewBindings.findChildViewById(rootView, id);
            if (viewDailyChartTempMax == null) {
                break missingId;
            }

            id = R.id.view_daily_chart_temp_min;
            TempMinChartView viewDailyChartTempMin = ViewBindings.findChildViewById(rootView, id);
            if (viewDailyChartTempMin == null) {
                break missingId;
            }

            id = R.id.view_recycler;
            RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
            if (viewRecycler == null) {
                break missingId;
            }

            // The root is cast only after all eleven lookups succeed.
            return new LayoutViewHolderDayBinding((LinearLayout) rootView, llTitleMore, mtvTitle,
                    recyclerViewDaily, recyclerViewDailyZhuzhuang, rlTempMaxAndMinLine,
                    tvFutureForecast, tvHeaderMore, tvTypeStyle, viewDailyChartTempMax,
                    viewDailyChartTempMin, viewRecycler);
        }
        // For example, if both chart views are absent, id holds view_daily_chart_temp_max, because
        // it precedes the min chart, and only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
