package iap

/**
 * Listener of IapManagerInstance, written from MainActivity's implementation.
 */
interface IapCallback {
    /** A purchase ended without payment (cancelled, pending, failed, or no store). */
    fun onBillingFailure(purchaseInfo: IapEvents.PurchaseInfo)

    /** The store reports the product as purchased. */
    fun onBillingSuccess(purchaseInfo: IapEvents.PurchaseInfo)

    /** Formatted prices by product id, once the store has answered. */
    fun onGetIapKeyPrices(iapKeyPrices: Map<String, String>)
}
