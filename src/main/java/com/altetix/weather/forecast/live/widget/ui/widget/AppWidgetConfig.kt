/*
 * Stores each widget's background color and alpha in one private preferences file. Each config
 * class supplies only two key prefixes, and the widget id is appended to them, so one widget kind
 * can hold separate values for every placed widget. The factory functions build a fresh config
 * bound to the application context on every call. Configs cache nothing, so two instances of the
 * same class read and write the same entries.
 */
package com.altetix.weather.forecast.live.widget.ui.widget

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import com.altetix.weather.forecast.live.widget.util.Utils

object AppWidgetConfig {
    private const val PREFS_NAME = "APP_WIDGET_SETTING"

    /**
     * Looked up again on every access, so no reference to the preferences is held in this object.
     */
    private val preferences: SharedPreferences
        get() = Utils.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Every access creates a new editor, so each save call commits only its own put; apply()
     * writes asynchronously.
     */
    private val editor: SharedPreferences.Editor
        get() = preferences.edit()

    /**
     * Keys are the prefix plus the id: prefix KEY_BACKGROUND_ALPHA_21 with widget id 42 gives
     * KEY_BACKGROUND_ALPHA_2142.
     */
    abstract class ClassicWidgetConfig(var context: Context) {
        // Default background alpha when nothing is stored; subclasses may override it.
        private var alpha = 0f

        @ColorInt
        fun loadColor(widgetID: Int): Int {
            // A widget with no stored color gets DEFAULT_COLOR.
            return AppWidgetConfig.preferences.getInt(getColorKey() + widgetID, DEFAULT_COLOR)
        }

        @FloatRange(from = 0.0, to = 1.0)
        fun getLoadAlpha(widgetID: Int): Float {
            // When no alpha is stored, getBackgroundAlpha() supplies the value. That is 0 for the
            // 21, 41 and 42 classes and 1.0 for the daily, chart and normal classes, which
            // override it.
            return AppWidgetConfig.preferences.getFloat(getAlphaKey() + widgetID, getBackgroundAlpha())
        }

        open fun getBackgroundAlpha(): Float {
            return alpha
        }

        fun saveColor(widgetID: Int, @ColorInt color: Int) {
            AppWidgetConfig.editor.putInt(getColorKey() + widgetID, color).apply()
        }

        fun saveAlpha(widgetID: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float) {
            AppWidgetConfig.editor.putFloat(getAlphaKey() + widgetID, alpha).apply()
        }

        // Preference key prefixes; the widget id is appended to them.
        abstract fun getAlphaKey(): String

        abstract fun getColorKey(): String

        companion object {
            @ColorInt
            const val DEFAULT_COLOR = -16777216
        }
    }

    class ClassicWidgetConfig21(content: Context) : ClassicWidgetConfig(content) {
        override fun getAlphaKey(): String {
            return "KEY_BACKGROUND_ALPHA_21"
        }

        override fun getColorKey(): String {
            return "KEY_BACKGROUND_COLOR_21"
        }
    }

    class ClassicWidgetConfig42(content: Context) : ClassicWidgetConfig(content) {
        override fun getAlphaKey(): String {
            return "KEY_BACKGROUND_ALPHA_42"
        }

        override fun getColorKey(): String {
            return "KEY_BACKGROUND_COLOR_42"
        }
    }

    class ClassicWidgetConfig41(content: Context) : ClassicWidgetConfig(content) {
        override fun getAlphaKey(): String {
            return "KEY_BACKGROUND_ALPHA_41"
        }

        override fun getColorKey(): String {
            return "KEY_BACKGROUND_COLOR_41"
        }
    }

    /**
     * Like ChartWidgetConfig and NormalWidgetConfig, an unsaved widget of this kind starts fully
     * opaque instead of at 0.
     */
    class DailyWidgetConfig(content: Context) : ClassicWidgetConfig(content) {
        private val defaultAlpha = 1.0f

        override fun getBackgroundAlpha(): Float {
            return defaultAlpha
        }

        override fun getAlphaKey(): String {
            return "KEY_BACKGROUND_ALPHA_DAILY"
        }

        override fun getColorKey(): String {
            return "KEY_BACKGROUND_COLOR_DAILY"
        }
    }

    class ChartWidgetConfig(content: Context) : ClassicWidgetConfig(content) {
        private val defaultAlpha = 1.0f

        override fun getBackgroundAlpha(): Float {
            return defaultAlpha
        }

        override fun getAlphaKey(): String {
            return "KEY_BACKGROUND_ALPHA_CHART"
        }

        override fun getColorKey(): String {
            return "KEY_BACKGROUND_COLOR_CHART"
        }
    }

    class NormalWidgetConfig(content: Context) : ClassicWidgetConfig(content) {
        private val defaultAlpha = 1.0f

        override fun getBackgroundAlpha(): Float {
            return defaultAlpha
        }

        override fun getAlphaKey(): String {
            return "KEY_BACKGROUND_ALPHA_NORMAL"
        }

        override fun getColorKey(): String {
            return "KEY_BACKGROUND_COLOR_NORMAL"
        }
    }

    /**
     * Each factory returns a new instance; callers such as the config activities keep their own
     * copy.
     */
    fun classic21Config(): ClassicWidgetConfig {
        return ClassicWidgetConfig21(Utils.appContext)
    }

    fun classic41Config(): ClassicWidgetConfig {
        return ClassicWidgetConfig41(Utils.appContext)
    }

    fun classic42Config(): ClassicWidgetConfig {
        return ClassicWidgetConfig42(Utils.appContext)
    }

    fun dailyConfig(): ClassicWidgetConfig {
        return DailyWidgetConfig(Utils.appContext)
    }

    fun chartConfig(): ClassicWidgetConfig {
        return ChartWidgetConfig(Utils.appContext)
    }

    fun normalConfig(): ClassicWidgetConfig {
        return NormalWidgetConfig(Utils.appContext)
    }
}
