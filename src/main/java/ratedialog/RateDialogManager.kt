package ratedialog

import android.content.Context

/**
 * Written from its only caller: App.onCreate calls init with the application. The dialog's own
 * state lives in the default SpUtils file ("sp_rate_us_finish", "sp_rate_us_last_rate_time"), so
 * init has nothing to keep.
 */
object RateDialogManager {
    fun init(context: Context) {
    }
}
