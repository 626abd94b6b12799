/*
 * Keeps three purchase flags (no ads, premium, and closing the premium holder), each in a shared
 * static MutableLiveData and mirrored in the default SpUtils preferences as an int 1 or 0. The
 * state getters seed a flag's LiveData from its load method on first access, and each load method
 * prefers the in-memory value and falls back to the stored int. Setters post the new value to the
 * LiveData and write the int in the same call. The order, product and purchase-token strings are
 * plain static fields with no persistence.
 */
package com.altetix.weather.forecast.live.widget.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IapManager {
    @Nullable
    public static String orderId;
    @Nullable
    public static String productId;
    @Nullable
    public static String purchaseToken;
    @NotNull
    public static final String billingPublicKey = "YOUR_BILLING_PUBLIC_KEY";
    @NotNull
    public static final String noAdProductId = "product_id_no_ad";
    @NotNull
    public static final String premiumProProductId = "product_id_premium_pro";
    @NotNull
    public static final String removeAdsPremiumProductId = "product_id_removeads_premium";
    @NotNull
    public static final String spNoAdKey = "sp_iap_no_ad";
    @NotNull
    public static final String spPremiumKey = "sp_iap_premium";
    @NotNull
    public static final String spClosePremiumKey = "sp_close_premium_holder";
    @NotNull
    public static final IapManager instance = new IapManager(0);
    @NotNull
    public static final MutableLiveData<Boolean> noAdState = new MutableLiveData<>();
    @NotNull
    public static final MutableLiveData<Boolean> premiumState = new MutableLiveData<>();
    @NotNull
    public static final MutableLiveData<Boolean> closePremiumHolderState = new MutableLiveData<>();

    public IapManager() {
    }

    @NotNull
    public final LiveData<Boolean> getClosePremiumHolderState() {
        MutableLiveData<Boolean> state = closePremiumHolderState;
        // LiveData.setValue must run on the main thread, so the first call while the value is
        // still null has to come from there; later calls just return the same LiveData.
        if (state.getValue() == null) {
            state.setValue(this.loadClosePremiumHolder());
        }

        return state;
    }

    @NotNull
    public final LiveData<Boolean> getPremiumState() {
        MutableLiveData<Boolean> state = premiumState;
        if (state.getValue() == null) {
            state.setValue(this.loadPremium());
        }

        return state;
    }

    @Nullable
    public final String getOrderId() {
        return orderId;
    }

    @NotNull
    public final LiveData<Boolean> getNoAdState() {
        MutableLiveData<Boolean> state = noAdState;
        if (state.getValue() == null) {
            state.setValue(this.loadNoAd());
        }

        return state;
    }

    @Nullable
    public final String getProductId() {
        return productId;
    }

    @Nullable
    public final String getPurchaseToken() {
        return purchaseToken;
    }

    @NotNull
    public final LiveData<Boolean> getPremiumLiveData() {
        // Same LiveData and the same seeding as getPremiumState, so both getters observe one
        // premium flag.
        MutableLiveData<Boolean> state = premiumState;
        if (state.getValue() == null) {
            state.setValue(this.loadPremium());
        }

        return state;
    }

    // The in-memory value wins; otherwise the stored flag is read
    public final boolean loadClosePremiumHolder() {
        LiveData<Boolean> state = closePremiumHolderState;
        boolean value;
        if (state.getValue() != null) {
            Object current = state.getValue();
            value = (Boolean) current;
        } else if (SpUtils.factory.getDefault().getIntValue("sp_close_premium_holder", 0) == 1) {
            value = true;
        } else {
            value = false;
        }

        return value;
    }

    public final boolean loadPremium() {
        LiveData<Boolean> state = premiumState;
        boolean value;
        if (state.getValue() != null) {
            Object current = state.getValue();
            value = (Boolean) current;
        } else if (SpUtils.factory.getDefault().getIntValue("sp_iap_premium", 0) == 1) {
            value = true;
        } else {
            value = false;
        }

        return value;
    }

    public final boolean loadNoAd() {
        LiveData<Boolean> state = noAdState;
        boolean value;
        if (state.getValue() != null) {
            Object current = state.getValue();
            value = (Boolean) current;
        } else if (SpUtils.factory.getDefault().getIntValue("sp_iap_no_ad", 0) == 1) {
            value = true;
        } else {
            value = false;
        }

        return value;
    }

    public final void setClosePremiumHolder(boolean value) {
        // postValue is delivered on the main thread later, so a getValue or loadClosePremiumHolder
        // call made right after this can still return the old value until dispatch.
        closePremiumHolderState.postValue(value);
        // Mask 4 leaves the force argument defaulted to false, so the flag is written with apply
        // rather than commit.
        SpUtils.putIntValue$default(SpUtils.factory.getDefault(), "sp_close_premium_holder", value ? 1 : 0, false, 4, null);
    }

    public final void setPremium(boolean value) {
        premiumState.postValue(value);
        SpUtils.putIntValue$default(SpUtils.factory.getDefault(), "sp_iap_premium", value ? 1 : 0, false, 4, null);
    }

    public final void setNoAd(boolean value) {
        noAdState.postValue(value);
        SpUtils.putIntValue$default(SpUtils.factory.getDefault(), "sp_iap_no_ad", value ? 1 : 0, false, 4, null);
    }

    /**
     * Kept only in memory and never written to preferences, so it starts as null again in a new
     * process.
     */
    public final void setOrderId(@Nullable String value) {
        orderId = value;
    }

    public final void setProductId(@Nullable String value) {
        productId = value;
    }

    public final void setPurchaseToken(@Nullable String value) {
        purchaseToken = value;
    }

    public IapManager(int marker) {
    }
}
