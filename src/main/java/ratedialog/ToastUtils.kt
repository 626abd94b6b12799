/*
 * Shows a short toast for a string resource, and does nothing when no context is given.
 */
package ratedialog

import android.content.Context
import android.widget.Toast

object ToastUtils {
    /**
     * A null context shows nothing.
     */
    fun show(context: Context?, resId: Int) {
        context ?: return
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
    }
}
