/*
 * Routes both Back presses and toolbar home taps through visible fragments first. Either home id
 * is turned into onBackPressed, which offers the press to each visible BackPressHandler in manager
 * order. It falls back to default activity behavior only when none of them consumes it.
 */
package com.altetix.weather.forecast.live.widget.base

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.base.BackPressHandler
import com.altetix.weather.forecast.live.widget.R

abstract class BaseActivity : AppCompatActivity() {

    override fun onBackPressed() {
        val fragmentList = supportFragmentManager.fragments
        // Visible fragments may consume the back press before the activity handles it
        for (fragment in fragmentList) {
            if (fragment.isVisible && fragment is BackPressHandler) {
                // The first handler returning true ends the search.
                if ((fragment as BackPressHandler).handleBackPress()) return
            }
        }
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        try {
            if ((item.itemId == android.R.id.home) || (item.itemId == R.id.home)) {
                onBackPressed()
                return true
            }
        } catch (ignored: Throwable) {
        }
        return super.onOptionsItemSelected(item)
    }
}
