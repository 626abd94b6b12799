/*
 * Reports whether the resources' current configuration lays views out right to left.
 */
package ratedialog

import android.content.res.Resources
import android.view.View

object LayoutUtils {
    fun isRtl(resources: Resources): Boolean {
        return resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
}
