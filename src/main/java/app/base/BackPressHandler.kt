package app.base

/**
 * A fragment that may take the back press of its BaseActivity host; true means it was handled.
 */
interface BackPressHandler {
    fun handleBackPress(): Boolean
}
