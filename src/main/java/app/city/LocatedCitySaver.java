/*
 * Success step of locateAndSaveCity: when a nickname was given, it turns the located LocListBean
 * into a CityBean carrying that nickname as its localized name, saves it through the view model's
 * LocateRepository, and stores its pager position.
 */
package app.city;

import app.prefs.AppSettings;

import com.altetix.weather.forecast.live.widget.model.api.locations.CityBean;
import com.altetix.weather.forecast.live.widget.model.api.locations.LocListBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// locateAndSaveCity 中的 doOnNext 回调：昵称非空时保存城市并记录分页位置
public final class LocatedCitySaver extends Lambda<Unit> implements Function1<LocListBean, Unit> {
    public final String nickname;
    public final SearchViewModel viewModel;

    public LocatedCitySaver(String nickname, SearchViewModel viewModel) {
        super(1);
        this.nickname = nickname;
        this.viewModel = viewModel;
    }

    public final void saveLocalizedCity(LocListBean locListBean) {
        // An empty nickname skips both the save and the pager update; the located item still goes
        // on downstream.
        if (nickname.length() > 0) {
            LocListBean it = locListBean;
            // A null item fails here, before any CityBean is built.
            Intrinsics.checkNotNull(it);
            CityBean cityBean = new CityBean(it);
            cityBean.setLocalizedName(nickname);
            viewModel.locateRepository.saveCity(cityBean);
            // The position is the key, then ##, then the name; key 101 with nickname Home gives
            // 101##Home.
            AppSettings.INSTANCE.setPagerPosition(cityBean.getKey() + "##" + cityBean.getLocalizedName());
        }
    }

    @Override
    public Unit invoke(LocListBean locListBean) {
        saveLocalizedCity(locListBean);
        return Unit.INSTANCE;
    }
}
