/*
 * Connects to Play Billing when constructed; after a successful setup, queryProducts fills
 * productDetails and sends prices, and queryPurchases replays purchases Play already holds.
 * purchase needs those details, records the product as pending and launches Play's flow. Play's
 * answer arrives in onPurchasesUpdated, which is also the failure path when the launch fails.
 * handlePurchase acknowledges and notifies every callback. Callbacks must be added before setup
 * finishes, because prices are sent only once per query.
 */
package com.altetix.weather.forecast.live.widget.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import iap.IapCallback
import iap.IapEvents

/**
 * Google Play Billing wrapper for the app's one-time products, written from MainActivity's calls:
 * it connects at construction, reports the products' prices, and reports each purchase as a
 * success only when Play says it is purchased. Anything else (no store, unknown product,
 * cancelled, pending, failed) is reported as a failure. licenseKey is the app's Play licence key,
 * kept as handed in: purchases are taken as Play reports them.
 */
class IapManagerInstance(
    context: Context,
    private val productIds: List<String>,
    val licenseKey: String,
    private val enableLogging: Boolean
) {
    /**
     * Every callback gets every price report and purchase result; none is ever removed, and a
     * callback added twice hears each event twice.
     */
    private val callbacks = mutableListOf<IapCallback>()
    /**
     * Keyed by product id. Until the details query returns, purchase finds no entry and fails at
     * once.
     */
    private val productDetails = HashMap<String, ProductDetails>()
    /**
     * Names the product in a failure report when Play returns no purchase list; cleared after each
     * update.
     */
    private var pendingProductId: String? = null

    /**
     * Pending purchases of one-time products are enabled, so Play can report them; handlePurchase
     * reports those as failures.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener(::onPurchasesUpdated)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        // Connection is tried only here. On disconnect the client just logs, so isReady stays
        // false and purchases fail until a new instance is built.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                log("setup: ${billingResult.responseCode} ${billingResult.debugMessage}")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProducts()
                    queryPurchases()
                }
            }

            override fun onBillingServiceDisconnected() {
                log("disconnected")
            }
        })
    }

    fun addCallback(callback: IapCallback) {
        callbacks.add(callback)
    }

    /**
     * Starts Play's purchase screen for sku. Without a connected store or the product's details
     * the purchase ends at once as a failure.
     */
    fun purchase(activity: Activity, sku: String) {
        val details = productDetails[sku]
        if (!billingClient.isReady || details == null) {
            log("purchase $sku: store not ready")
            callbacks.forEach { it.onBillingFailure(IapEvents.PurchaseInfo(sku)) }
            return
        }
        // Set before launching, so a cancelled or failed flow can still be reported for this
        // product.
        pendingProductId = sku
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
            )
            .build()
        val result = billingClient.launchBillingFlow(activity, params)
        // A flow that cannot start takes the same path as Play's reply: a failure for
        // pendingProductId, then the field is cleared.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            onPurchasesUpdated(result, null)
        }
    }

    private fun queryProducts() {
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        // On an error code the callbacks get nothing. Products Play leaves out get no details, so
        // buying them fails.
        billingClient.queryProductDetailsAsync(params) { result, detailsList ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
            val prices = HashMap<String, String>()
            detailsList.forEach { details ->
                productDetails[details.productId] = details
                // A product with no one-time offer is stored but gets no price entry.
                details.oneTimePurchaseOfferDetails?.let { prices[details.productId] = it.formattedPrice }
            }
            callbacks.forEach { it.onGetIapKeyPrices(prices) }
        }
    }

    /** Restores the purchases Play already holds for this account. */
    private fun queryPurchases() {
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        billingClient.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only PURCHASED entries are replayed, so pending ones produce no failure here.
                purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach(::handlePurchase)
            }
        }
    }

    private fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        log("purchase result: ${result.responseCode} ${result.debugMessage}")
        // OK with a null list, or any other code such as user-cancelled, goes to the failure
        // branch.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach(::handlePurchase)
        } else {
            // An update with no pending flow reports nothing.
            pendingProductId?.let { sku -> callbacks.forEach { it.onBillingFailure(IapEvents.PurchaseInfo(sku)) } }
        }
        pendingProductId = null
    }

    private fun handlePurchase(purchase: Purchase) {
        val purchased = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
        // Acknowledgement runs asynchronously and its result is only logged; success is reported
        // without waiting for it.
        if (purchased && !purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient.acknowledgePurchase(params) { log("acknowledge: ${it.responseCode}") }
        }
        // A purchase can hold several products, each reported on its own; a pending purchase of
        // one product gives one onBillingFailure.
        purchase.products.forEach { productId ->
            val info = IapEvents.PurchaseInfo(productId)
            callbacks.forEach { if (purchased) it.onBillingSuccess(info) else it.onBillingFailure(info) }
        }
    }

    private fun log(message: String) {
        if (enableLogging) Log.d("IapManagerInstance", message)
    }
}
