package ratedialog

/**
 * Written from its only caller: RateUsDialog calls track() after each star tap and uses no result.
 * The tree holds no body for it, so it records nothing.
 */
object FeedbackTracker {
    fun track() {
    }
}
