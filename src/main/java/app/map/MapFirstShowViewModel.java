/*
 * Hilt view model that keeps a show-once flag for the map in the injected SpUtils preferences
 * under the key sp_map_first_show_new.
 */
package app.map;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.altetix.weather.forecast.live.widget.util.SpUtils;

import dagger.hilt.android.lifecycle.HiltViewModel;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@HiltViewModel
public final class MapFirstShowViewModel extends AndroidViewModel {

    @NotNull
    public final SpUtils preferences;

    @Inject
    public MapFirstShowViewModel(@NotNull Application application,
                                 @NotNull SpUtils sputniks) {
        super(application);
        this.preferences = sputniks;
    }

    public final boolean isMapFirstShow() {
        // Reads the same key that markMapShown writes false to, passing true as the second
        // argument.
        return this.preferences.getBooleanValue("sp_map_first_show_new", true);
    }

    public final void markMapShown() {
        // Mask 4 leaves the third argument at its default value.
        SpUtils.putBooleanValue$default(this.preferences, "sp_map_first_show_new", false, false, 4, null);
    }

}
