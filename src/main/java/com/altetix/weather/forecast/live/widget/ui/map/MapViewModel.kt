/*
 * Stores a one-time flag in PrefStore under "sp_map_first_show_new": it reads true until
 * markFirstShowNew writes false.
 */
package com.altetix.weather.forecast.live.widget.ui.map

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import utils.PrefStore

@HiltViewModel
class MapViewModel @Inject constructor(
    application: Application,
    private val sputniks: PrefStore
) : AndroidViewModel(application) {

    fun isFirstShowNew(): Boolean {
        // Defaults to true while the key has never been written.
        return sputniks.getBoolean("sp_map_first_show_new", true)
    }

    fun markFirstShowNew() {
        sputniks.putBoolean("sp_map_first_show_new", false)
    }
}
