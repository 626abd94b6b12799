package com.altetix.weather.forecast.live.widget.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/**
 * The radar screen's group of map-type choices (FragmentMapTypeOneBinding.gridRadioGroup); nothing
 * calls members beyond RadioGroup's.
 */
class GridRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs)
