/*
 * Stores each home-screen widget's background alpha and color in one private SharedPreferences
 * file, keyed by widget type and widget id. WidgetConfigInfo holds the read and write logic, and
 * each nested subclass supplies only its two key prefixes and, for some types, a default alpha.
 * Callers get a config from one of the object's getters and then read or write by widget id. The
 * private prefs and editor come from Utils.appContext on every call, not from the context passed
 * to the config.
 */
package com.altetix.weather.forecast.live.widget.ui.widget

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import com.altetix.weather.forecast.live.widget.util.Utils

object WidgetInfo {
    const val PREFS_NAME = "APP_WIDGET_SETTING"

    /**
     * Base for one widget type. The preference key is the type's prefix with the widget id
     * appended, so each widget instance keeps its own values. For example, alphaKey
     * "KEY_BACKGROUND_ALPHA_21" and id 7 give "KEY_BACKGROUND_ALPHA_217".
     */
    abstract class WidgetConfigInfo internal constructor(var context: Context) {
        abstract val alphaKey: String
        abstract val colorKey: String

        /**
         * This alpha is returned for a widget with nothing saved. It is 0 here, so the three
         * classic types start at 0, while daily, chart and normal override it to 1.
         */
        open val defaultAlpha: Float
            get() = 0f

        /**
         * apply() updates the in-memory values at once and writes to disk in the background, so a
         * getAlpha right after already sees the new value.
         */
        fun setAlpha(widgetID: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float) {
            editor.putFloat(alphaKey + widgetID, alpha).apply()
        }

        @FloatRange(from = 0.0, to = 1.0)
        fun getAlpha(widgetID: Int): Float {
            return prefs.getFloat(alphaKey + widgetID, defaultAlpha)
        }

        fun setColor(widgetID: Int, @ColorInt color: Int) {
            editor.putInt(colorKey + widgetID, color).apply()
        }

        @ColorInt
        fun getColor(widgetID: Int): Int {
            // A widget with no saved color reads DEFAULT_COLOR, which is black.
            return prefs.getInt(colorKey + widgetID, DEFAULT_COLOR)
        }

        companion object {
            @ColorInt
            const val DEFAULT_COLOR = Color.BLACK
        }
    }

    /**
     * A new editor and preferences lookup are made through Utils.appContext on each access.
     */
    private val editor: SharedPreferences.Editor
        get() = prefs.edit()
    private val prefs: SharedPreferences
        get() = Utils.appContext.getSharedPreferences(PREFS_NAME, MODE_PRIVATE)


    /**
     * Each getter builds a new config on every access. Configs keep no values of their own, so any
     * two instances of one type read and write the same stored entries.
     */
    val classic21Config: WidgetConfigInfo
        get() = ClassicWidgetConfig21(Utils.appContext)

    val classic41Config: WidgetConfigInfo
        get() = ClassicWidgetConfig41(Utils.appContext)

    val classic42Config: WidgetConfigInfo
        get() = ClassicWidgetConfig42(Utils.appContext)


    val dailyConfig: WidgetConfigInfo
        get() = DailyWidgetConfig(Utils.appContext)

    val chartConfig: WidgetConfigInfo
        get() = ChartWidgetConfig(Utils.appContext)

    val normalConfig: WidgetConfigInfo
        get() = NormalWidgetConfig(Utils.appContext)


    internal class ClassicWidgetConfig21 constructor(content: Context) : WidgetConfigInfo(content) {
        override val alphaKey: String
            get() = "KEY_BACKGROUND_ALPHA_21"
        override val colorKey: String
            get() = "KEY_BACKGROUND_COLOR_21"
    }

    internal class ClassicWidgetConfig41 constructor(content: Context) : WidgetConfigInfo(content) {
        override val alphaKey: String
            get() = "KEY_BACKGROUND_ALPHA_41"
        override val colorKey: String
            get() = "KEY_BACKGROUND_COLOR_41"
    }


    internal class ClassicWidgetConfig42 constructor(content: Context) : WidgetConfigInfo(content) {
        override val alphaKey: String
            get() = "KEY_BACKGROUND_ALPHA_42"
        override val colorKey: String
            get() = "KEY_BACKGROUND_COLOR_42"
    }


    /**
     * Daily, chart and normal configs differ from the classic ones only in their key prefixes and
     * in defaulting alpha to 1 rather than 0.
     */
    internal class DailyWidgetConfig constructor(content: Context) : WidgetConfigInfo(content) {
        override val alphaKey: String
            get() = "KEY_BACKGROUND_ALPHA_DAILY"
        override val colorKey: String
            get() = "KEY_BACKGROUND_COLOR_DAILY"
        override val defaultAlpha: Float
            get() = 1f
    }


    internal class ChartWidgetConfig constructor(content: Context) : WidgetConfigInfo(content) {
        override val alphaKey: String
            get() = "KEY_BACKGROUND_ALPHA_CHART"
        override val colorKey: String
            get() = "KEY_BACKGROUND_COLOR_CHART"
        override val defaultAlpha: Float
            get() = 1f
    }


    internal class NormalWidgetConfig constructor(content: Context) : WidgetConfigInfo(content) {
        override val alphaKey: String
            get() = "KEY_BACKGROUND_ALPHA_NORMAL"
        override val colorKey: String
            get() = "KEY_BACKGROUND_COLOR_NORMAL"
        override val defaultAlpha: Float
            get() = 1f
    }
}
