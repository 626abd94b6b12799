/*
 * Robolectric tests of the rate-us dialog, a billing purchase and the interstitial gates, all run
 * from a plain AppCompatActivity host opened before each test. The rate tests tap the dialog's
 * views and then read SpUtils keys and the intents the host started. The purchase test routes
 * IapManagerInstance results into lists through an IapCallback. The interstitial test sets each
 * value its gates read in SpUtils and AppSettings, then checks whether showInterstcustom runs its
 * continuation and which events reach the "Analytics" log tag.
 */
package com.altetix.weather.forecast.live.widget.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.prefs.AppSettings;
import com.altetix.weather.forecast.live.widget.R;
import com.altetix.weather.forecast.live.widget.ads.InterstInstance;
import com.altetix.weather.forecast.live.widget.billing.IapManagerInstance;
import com.altetix.weather.forecast.live.widget.util.IapManager;
import com.altetix.weather.forecast.live.widget.util.SpUtils;
import iap.IapCallback;
import iap.IapEvents;
import kotlin.Unit;
import ratedialog.RateUsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

/** J28 rate dialog, J29 purchases and J30 interstitial caps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScreenTestApp.class)
public class RatePurchaseAdsTest extends ScreenTestBase {
    private AppCompatActivity host;
    private SpUtils sp;

    @Before
    public void openHost() {
        // Any AppCompatActivity works as host, since the dialogs only need its fragment manager
        // and the started intents are read from it.
        host = open(AppCompatActivity.class, new Intent(app, AppCompatActivity.class));
        sp = SpUtils.factory.getDefault();
        // IapManager state is static and shared between tests, so no-ads is reset to off first.
        IapManager.noAdState.setValue(false);
    }

    private RateUsDialog showRate(boolean exitApp) {
        // The dialog is added under the tag "RateUsDialog", which the lookup below uses; idle()
        // commits the transaction first.
        RateUsDialog.Companion.show(host.getSupportFragmentManager(), exitApp);
        idle();
        return (RateUsDialog) host.getSupportFragmentManager().findFragmentByTag("RateUsDialog");
    }

    private static void tap(RateUsDialog dialog, int id) {
        // Each tap idles afterwards so the click's fragment changes and started activities are in
        // place before the assertions.
        dialog.requireView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void fiveStarsOpenTheStoreAndFewerTheFeedbackMailAndBothFinishTheRating() {
        RateUsDialog dialog = showRate(false);
        tap(dialog, R.id.iv_star_5);
        tap(dialog, R.id.tv_rate_apply);
        // Reads the oldest started intent not yet taken from the host.
        Intent market = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
        assertTrue(sp.getBooleanValue("sp_rate_us_finish", false));
        // The last rating time must lie within 60 seconds of now, so it was stamped during this
        // test.
        assertTrue(System.currentTimeMillis() - sp.getLongValue("sp_rate_us_last_rate_time", 0L) < 60_000);
        assertFalse(dialog.isAdded());

        // The finish flag is reset so the dialog can be rated again, this time below five stars.
        sp.putBooleanValue("sp_rate_us_finish", false, true);
        dialog = showRate(false);
        // No star chosen yet: no feedback form, and nothing to apply.
        assertEquals(View.GONE, dialog.requireView().findViewById(R.id.ll_feedback).getVisibility());
        assertFalse(dialog.requireView().findViewById(R.id.tv_rate_apply).isEnabled());
        tap(dialog, R.id.iv_star_3);
        // Tapping star 3 twice leaves a rating of 2, which sends the apply button to the feedback
        // form instead of the store.
        tap(dialog, R.id.iv_star_3);   // tapping the current rating lowers it by one
        tap(dialog, R.id.tv_rate_apply);
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.ll_feedback).getVisibility());
        assertFalse(sp.getBooleanValue("sp_rate_us_finish", false));   // the form is not sent yet
        // Tapping star 5 on the form does not change the rating, so the next apply sends the mail
        // and does not open the store.
        tap(dialog, R.id.iv_star_5);   // the stars are locked on the form
        tap(dialog, R.id.tv_rate_apply);
        Intent chooser = shadowOf(host).getNextStartedActivity();
        // The mail intent arrives wrapped in a chooser and is read from the chooser's
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getDataString());
        // Sending the feedback also finishes the rating.
        assertTrue(sp.getBooleanValue("sp_rate_us_finish", false));
    }

    @Test
    public void closingWithoutRatingRecordsNothingAndTheExitVariantClosesTheApp() {
        RateUsDialog dialog = showRate(false);
        // Closing without a rating removes the dialog but leaves the host open and writes neither
        // rating key.
        tap(dialog, R.id.iv_close);
        assertFalse(dialog.isAdded());
        assertFalse(host.isFinishing());
        assertFalse(sp.getBooleanValue("sp_rate_us_finish", false));
        assertEquals(0L, sp.getLongValue("sp_rate_us_last_rate_time", 0L));

        // MainActivity's back press passes "exitAppRateUS": closing then finishes the activity.
        Bundle args = new Bundle();
        args.putBoolean("exitAppRateUS", true);
        // The dialog is built directly instead of through Companion.show so that the arguments
        // bundle can be set by hand.
        RateUsDialog exit = new RateUsDialog();
        exit.setArguments(args);
        exit.show(host.getSupportFragmentManager(), "exit");
        idle();
        tap(exit, R.id.iv_close);
        // With exitAppRateUS set, closing finishes the host activity.
        assertTrue(host.isFinishing());
    }

    @Test
    public void aPurchaseHereEndsUnpaidAndGrantsNothingWhileATestsOwnCallHidesAds() {
        // Product ids are collected per outcome, so the assertions can check which callback ran
        // and for which product.
        List<String> failures = new ArrayList<>(), successes = new ArrayList<>();
        IapManagerInstance iap = new IapManagerInstance(host,
                Arrays.asList("product_id_no_ad", "product_id_premium_pro", "product_id_removeads_premium"),
                "YOUR_BASE64_LICENSE_PUBLIC_KEY", true);
        iap.addCallback(new IapCallback() {
            @Override
            public void onBillingFailure(IapEvents.PurchaseInfo info) {
                failures.add(info.getProductId());
            }

            @Override
            public void onBillingSuccess(IapEvents.PurchaseInfo info) {
                successes.add(info.getProductId());
            }

            @Override
            public void onGetIapKeyPrices(Map<String, String> prices) {
            }
        });
        // idle() lets the instance finish its setup on the main looper before the purchase starts.
        idle();
        iap.purchase(host, "product_id_removeads_premium");
        idle();
        // The purchase ends as one failure for its product id, and neither premium nor no-ads is
        // recorded.
        assertEquals(Arrays.asList("product_id_removeads_premium"), failures);
        assertTrue(successes.isEmpty());
        assertFalse(IapManager.instance.loadPremium());
        assertFalse(IapManager.instance.loadNoAd());

        // No-ads is set directly on IapManager, not through billing; idle() applies the change
        // before the interstitial is tried.
        IapManager.instance.setNoAd(true);
        idle();
        // No interstitial while no-ads: the caller goes on at once.
        assertTrue(showRuns());
        // The no-ads path logs "mmVip" to the Analytics tag.
        assertTrue(logged("mmVip"));
    }

    private static boolean logged(String event) {
        // Events are matched by substring of the log message under the "Analytics" tag.
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.contains(event));
    }

    private boolean showRuns() {
        // A one-element array lets the lambda record the call; the result is true only if the
        // continuation ran before showInterstcustom returned.
        boolean[] went = {false};
        InterstInstance.INSTANCE.showInterstcustom(host, () -> { went[0] = true; return Unit.INSTANCE; });
        return went[0];
    }

    @Test
    public void interstitialsRespectTheDailyCountTheIntervalAndTheFirstOpen() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // These set the conditions the interstitial gates check: the store package installed, an
        // open count of 1, and a non-emulator build.
        shadowOf(app.getPackageManager()).installPackage(store);
        AppSettings.getPrefs().putIntValue(AppSettings.OpenCountPrefs.OPEN_COUNT_KEY, 1, true);
        ShadowBuild.setFingerprint("google/phone/phone:15/AP3A/1:user/release-keys");   // not an emulator
        ShadowBuild.setModel("Phone");

        // Interval: a show within sp_fire_intitiald_time of the last one is skipped.
        sp.putLongValue("sp_fire_intitiald_time", 60_000L, true);
        // 10 seconds ago lies inside the 60-second interval set just above.
        long recent = System.currentTimeMillis() - 10_000;
        sp.putLongValue("sp_fire_intitiald_time_LOCAL", recent, true);
        assertTrue(showRuns());
        assertTrue(logged("mmTimeout"));
        // A skipped show leaves the last-try time as it was.
        assertEquals(recent, sp.getLongValue("sp_fire_intitiald_time_LOCAL", 0L));

        // Past the interval the try is stamped (no ad is ever loaded here, so the caller goes on).
        sp.putLongValue("sp_fire_intitiald_time_LOCAL", recent - 60_000, true);
        // 70 seconds ago lies outside the 60-second interval, so this try gets past the interval
        // check.
        assertTrue(showRuns());
        // The try stamps a new time later than the old one.
        assertTrue(sp.getLongValue("sp_fire_intitiald_time_LOCAL", 0L) > recent);

        // Daily count: past 20 shows neither a show nor a load is tried.
        sp.putLongValue("sp_fire_intitiald_time_LOCAL", 0L, true);
        // 21 is past the daily cap of 20 named above.
        sp.putIntValue("key_show_times_inter", 21, true);
        assertTrue(showRuns());
        // The time stays 0, so no show was tried.
        assertEquals(0L, sp.getLongValue("sp_fire_intitiald_time_LOCAL", 0L));
        // Clearing the log first means only events from this load are seen.
        ShadowLog.clear();
        InterstInstance.INSTANCE.loadInterstCustom(host);
        idle();
        assertFalse(logged("TryNewInterMob"));

        // First open: nothing is loaded while the first-show flag (remote config) holds.
        sp.putIntValue("key_show_times_inter", 0, true);
        // Count reset to 0, so only the first-show flag can block the load.
        sp.putBooleanValue("sp_fire_intitial_show_new_first", true, true);
        InterstInstance.INSTANCE.loadInterstCustom(host);
        idle();
        assertFalse(logged("TryNewInterMob"));

        // From the second open a load is tried (and reports no fill); with no-ads none is.
        AppSettings.OpenCountPrefs.INSTANCE.incrementOpenCount();
        // After the open count is raised, a load is tried and logs its no-fill failure.
        InterstInstance.INSTANCE.loadInterstCustom(host);
        idle();
        assertTrue(logged("TryNewInterMobonAdFailedToLoad"));
        ShadowLog.clear();
        // No-ads turned on again, so the next load tries nothing.
        IapManager.instance.setNoAd(true);
        idle();
        InterstInstance.INSTANCE.loadInterstCustom(host);
        idle();
        assertFalse(logged("TryNewInterMob"));
    }
}
