package iap

/**
 * The events IapManagerInstance hands to its IapCallback, written from MainActivity's use.
 */
class IapEvents {
    data class PurchaseInfo(val productId: String)
}
