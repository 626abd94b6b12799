/*
 * Checks how IapManager settles three purchase flags: premium, no-ads and closing the premium
 * holder. A load call falls back to the int flag stored in the default SpUtils file when the
 * matching static state holds nothing, and the no-ads test shows a value in memory taking
 * precedence over the stored flag. The setters write the flag and post the state. setUp clears the
 * shared SpUtils cache and nulls all three states before each test. The setter test idles the main
 * looper before reading the states back.
 */
package com.altetix.weather.forecast.live.widget.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The purchase-state store: what it reads, what wins, and what it writes. */
@RunWith(RobolectricTestRunner.class)
public class IapManagerTest {

    private final IapManager iap = new IapManager();

    @Before
    public void setUp() {
        Utils.Companion.init((Application) ApplicationProvider.getApplicationContext());
        // Dropping the static instance cache makes this test fetch SpUtils objects afresh instead
        // of reusing ones kept from an earlier test.
        SpUtils.instances.clear();
        // The three states are static and outlive a single test; null stands for nothing in
        // memory, so the stored flag decides.
        IapManager.premiumState.setValue(null);
        IapManager.noAdState.setValue(null);
        IapManager.closePremiumHolderState.setValue(null);
    }

    @Test
    public void nothingStoredMeansNotPaid() {
        assertFalse(iap.loadPremium());
        assertFalse(iap.loadNoAd());
        assertFalse(iap.loadClosePremiumHolder());
        assertFalse(iap.getPremiumState().getValue());
    }

    @Test
    public void storedFlagIsReadWhenNothingIsInMemory() {
        // With the state still null, loadPremium has to read this stored 1.
        SpUtils.factory.getDefault().putIntValue("sp_iap_premium", 1, true);

        assertTrue(iap.loadPremium());
        assertTrue(iap.getPremiumLiveData().getValue());
        assertFalse("no-ads is a separate purchase", iap.loadNoAd());
    }

    @Test
    public void inMemoryStateWinsOverStoredFlag() {
        SpUtils.factory.getDefault().putIntValue("sp_iap_no_ad", 1, true);
        // False in memory outranks the stored 1, so loadNoAd reports false.
        IapManager.noAdState.setValue(false);

        assertFalse(iap.loadNoAd());
        assertFalse(iap.getNoAdState().getValue());
    }

    @Test
    public void settersStoreTheFlagAndPostTheState() {
        iap.setPremium(true);
        iap.setNoAd(true);
        iap.setClosePremiumHolder(false);
        // Runs the tasks posted to the main looper so the values the setters posted are visible to
        // the getters below.
        ShadowLooper.idleMainLooper();

        SpUtils prefs = SpUtils.factory.getDefault();
        assertEquals(1, prefs.getIntValue("sp_iap_premium", 0));
        assertEquals(1, prefs.getIntValue("sp_iap_no_ad", 0));
        // The default -1 shows the setter really wrote 0 for false rather than leaving the key
        // absent.
        assertEquals(0, prefs.getIntValue("sp_close_premium_holder", -1));
        assertTrue(iap.loadPremium());
        assertTrue(iap.getNoAdState().getValue());
        assertFalse(iap.loadClosePremiumHolder());
    }
}
