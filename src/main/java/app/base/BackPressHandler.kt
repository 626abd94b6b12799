package app.base

/**
 * A fragment that may consume the back press before its activity does.
 */
interface BackPressHandler {
    /** True when the back press was handled. */
    fun handleBackPress(): Boolean
}
