/*
 * Drives a three-option dialog view that tracks the user's pick and reacts to purchase state. The
 * constructor wires the click listeners, fills the product, order and token text from IapManager
 * and logs analytics. It then subscribes to three IapManager Boolean LiveData values that hide or
 * show the holder. Option buttons redraw the views and store selectedIndex. The confirm button
 * posts an EventBus Flag chosen by that index. The close button only sets the close flag in
 * IapManager.
 */
package ads.nativead;

import android.app.Activity;
import android.view.View;

import app.common.Analytics;
import app.home.WeatherViewModel;
import app.rx.schedulers.EventBus;
import app.rx.schedulers.Flag;
import app.ui.binding.VipFeatureHolderBinding;

import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.util.IapManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * VIP 功能对话框的视图持有者。
 */
public final class VipFeatureHolder extends WeatherViewHolder {

    public final Activity activity;
    public final VipFeatureHolderBinding binding;

    /**
     * Stored as given, possibly null, and only read back through getSource.
     */
    public final String source;

    /**
     * Starts at 0, but the constructor never calls updateModeViews, so the check images stay as
     * the binding supplies them until the first tap.
     */
    public int selectedIndex;

    // 任一状态变为 true 时隐藏此持有者
    private void observeVipState() {
        // Each observer is bound to this holder as LifecycleOwner. No-ad and premium states each
        // switch visibility both ways (true hides, false shows), so whichever of the two emits
        // last decides.
        IapManager.instance.getNoAdState().observe(this, new FunctionObserver(new Function1() {

            public final void handle(Boolean bool) {
                // A null value throws here, inside LiveData dispatch, not inside the constructor's
                // try block, so it is not caught there.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    onVipAvailable(VipFeatureHolder.this);
                } else {
                    onVipUnavailable(VipFeatureHolder.this);
                }
            }

            @Override
            public final Object invoke(Object obj) {
                handle((Boolean) obj);
                return Unit.INSTANCE;
            }
        }));
        IapManager.instance.getPremiumState().observe(this, new FunctionObserver(new Function1() {

            public final void handle(Boolean bool) {
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    onVipAvailable(VipFeatureHolder.this);
                } else {
                    onVipUnavailable(VipFeatureHolder.this);
                }
            }

            @Override
            public final Object invoke(Object obj) {
                handle((Boolean) obj);
                return Unit.INSTANCE;
            }
        }));
        // Only true has an effect. A false never re-shows the holder, so after a close only the
        // no-ad or premium observers can show it again.
        IapManager.instance.getClosePremiumHolderState().observe(this, new FunctionObserver(new Function1() {

            public final void handle(Boolean bool) {
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    onVipAvailable(VipFeatureHolder.this);
                }
            }

            @Override
            public final Object invoke(Object obj) {
                handle((Boolean) obj);
                return Unit.INSTANCE;
            }
        }));
    }

    public static final void onVipAvailable(VipFeatureHolder holder) {
        holder.hide();
    }
    public static final void onVipUnavailable(VipFeatureHolder holder) {
        holder.show();
    }

    /**
     * Does nothing; all content is set once during construction.
     */
    @Override
    public void updateContent() {
    }

    public VipFeatureHolder(@NotNull VipFeatureHolderBinding binding,
                           @NotNull WeatherViewModel viewModel,
                           @NotNull Activity activity,
                           @Nullable String source) {
        // binding.rootView is read before the null checks, so a null binding fails here with a
        // plain NullPointerException rather than the named-parameter error.
        super(binding.rootView, viewModel);
        Intrinsics.checkNotNullExpressionValue(binding.rootView, "getRoot(...)");
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.binding = binding;
        this.activity = activity;
        this.source = source;
        // Any exception is printed and swallowed. Setup then stops partway, and observeVipState
        // may never run, leaving visibility unmanaged.
        try {
            updateModeViews0();
            observeVipState();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final VipFeatureHolderBinding getBinding() {
        return this.binding;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public static void onDialogClose(View v) {
        // The view is passed along but dismissVipHint ignores it.
        dismissVipHint(v);
    }

    public static final void dismissVipHint(View view) {
        // Sets the close flag only; the holder itself is not hidden here.
        IapManager.instance.setClosePremiumHolder(true);
    }

    public final String getSource() {
        return this.source;
    }

    public final void handleAction(int selectedIndex) {
        // 在此处执行根据所选选项的操作
        switch (selectedIndex) {
            case 0:
                // 处理选项 1 的操作
                EventBus.INSTANCE.post(new Flag(7));
                break;
            case 1:
                // 处理选项 2 的操作
                EventBus.INSTANCE.post(new Flag(6));
                break;
            case 2:
                // 处理选项 3 的操作
                EventBus.INSTANCE.post(new Flag(4));
                break;
        }
    }

    public final void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public final void updateModeViews(int index) {
        // Index 0 makes both containers and the free header and divider VISIBLE (0). Index 1 hides
        // the extra container with GONE (8). Index 2 hides the free section and shows the extra
        // one. Any other index changes nothing.
        if (index != 0) {
            if (index != 1) {
                if (index == 2) {
                    binding.freeServiceContainer.setVisibility(8);
                    binding.freeServiceHeader.setVisibility(8);
                    binding.freeServiceDivider.setVisibility(8);
                    binding.extraServiceContainer.setVisibility(0);
                    // Exactly one of the three check images shows the checked drawable, and it
                    // matches the chosen index.
                    binding.option2Check.setImageDrawable(activity.getDrawable(R.mipmap.ic_minute_check_sign_checked));
                    binding.option1Check.setImageDrawable(activity.getDrawable(R.mipmap.ic_minute_check_sign_uncheck));
                    binding.option0Check.setImageDrawable(activity.getDrawable(R.mipmap.ic_minute_check_sign_uncheck));
                }
            } else {
                binding.freeServiceContainer.setVisibility(0);
                binding.freeServiceHeader.setVisibility(0);
                binding.freeServiceDivider.setVisibility(0);
                binding.extraServiceContainer.setVisibility(8);
                binding.option2Check.setImageDrawable(activity.getDrawable(R.mipmap.ic_minute_check_sign_uncheck));
                binding.option1Check.setImageDrawable(activity.getDrawable(R.mipmap.ic_minute_check_sign_checked));
                binding.option0Check.setImageDrawable(activity.getDrawable(R.mipmap.ic_minute_check_sign_uncheck));
            }
        } else {
            binding.freeServiceContainer.setVisibility(0);
            binding.freeServiceHeader.setVisibility(0);
            binding.freeServiceDivider.setVisibility(0);
            binding.extraServiceContainer.setVisibility(0);
            binding.option2Check.setImageDrawable(activity.getDrawable(R.mipmap.ic_minute_check_sign_uncheck));
            binding.option1Check.setImageDrawable(activity.getDrawable(R.mipmap.ic_minute_check_sign_uncheck));
            binding.option0Check.setImageDrawable(activity.getDrawable(R.mipmap.ic_minute_check_sign_checked));
        }
    }

    private final void updateModeViews0() {
        // 设置选项 2 的点击事件监听器
        binding.option2Button.setOnClickListener(view -> {
            // The views are redrawn before the index is stored. Both run on the click, so the
            // confirm button sees the latest choice.
            updateModeViews(2);
            selectedIndex = 2;
        });

        // 设置选项 1 的点击事件监听器
        binding.option1Button.setOnClickListener(view -> {
            updateModeViews(1);
            selectedIndex = 1;
        });

        // 设置选项 0 的点击事件监听器
        binding.option0Button.setOnClickListener(view -> {
            updateModeViews(0);
            selectedIndex = 0;
        });

        binding.closeButton.setOnClickListener(v -> {
            dismissVipHint(v);
        });

        binding.confirmButton.setOnClickListener(view -> {
            // Reads selectedIndex when clicked, not when the listener was set.
            handleAction(this.selectedIndex);
        });


        // Each non-null IapManager value sets its text and logs the same "VipFeatureDialogOK"
        // event. One construction can therefore log it zero to three times.
        String value = IapManager.productId;
        if (value != null) {
            binding.productIdText.setText(value);
            Analytics.logEventWithParam$default(Analytics.INSTANCE, "VipFeatureDialogOK", null, null, 6, null);
        }

        String orderId = IapManager.orderId;
        if (orderId != null) {
            binding.orderIdText.setText(orderId);
            Analytics.logEventWithParam$default(Analytics.INSTANCE, "VipFeatureDialogOK", null, null, 6, null);
        }
        String purchaseToken = IapManager.purchaseToken;
        if (purchaseToken != null) {
            binding.purchaseTokenText.setText(purchaseToken);
            Analytics.logEventWithParam$default(Analytics.INSTANCE, "VipFeatureDialogOK", null, null, 6, null);
        }

        // Logged on every construction that reaches this line, whatever the purchase values.
        Analytics.logEventWithParam$default(Analytics.INSTANCE, "VipFeatureDialogShow", null, null, 6, null);
    }

}
