/*
 * Robolectric tests of AppHelper's update and migration notifications, the what's-new dialog, the
 * rate dialog's two buttons, and the banner and full-screen ads it hands out. Each test starts
 * from StandIn.newProcess and a StandIn server whose store versions and migrations it sets, and
 * background work is awaited by polling or by settling for a fixed time before asserting.
 */
package app.promo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import app.ads.AdDisplay;
import app.ads.BannerAd;
import app.ads.EmptyBannerAd;
import app.ads.InterstitialAd;
import app.ads.NoOpAdDisplay;

import com.google.android.gms.ads.AdView;
import com.pelralix.jesus.MainSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.StandIn;
import standin.StandInServer;

/** AppHelper's update, migration, what's-new and rate jobs, and AdRotation's ads. */
@RunWith(RobolectricTestRunner.class)
public class PromoTest {
    private Application app;
    private StandInServer server;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        StandIn.newProcess();
        app = RuntimeEnvironment.getApplication();
        server = StandIn.server();
        notifications = app.getSystemService(NotificationManager.class);
    }

    private Notification awaitNotification() {
        // Polls until exactly one notification is posted, then returns it; a count above one never
        // satisfies the check.
        StandIn.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        return shadowOf(notifications).getAllNotifications().get(0);
    }

    @Test
    public void updateCheckRunsOnceADayAndNotifiesOfANewStoreVersion() {
        // The store reports 1.1, newer than this build's 1.0, so the first check must notify.
        server.setStoreVersion("com.pelralix.jesus", "1.1");
        AppHelper helper = new AppHelper(app);
        helper.checkForUpdates();
        Notification notification = awaitNotification();
        assertEquals("APP_UPDATE", notification.getChannelId());
        assertEquals("market://details?id=com.pelralix.jesus", shadowOf(notification.contentIntent).getSavedIntent().getDataString());

        notifications.cancelAll();
        // A second no-argument call right after the first must post nothing.
        helper.checkForUpdates();
        // Waiting 300 ms gives any background check time to finish before asserting that nothing
        // arrived.
        StandIn.settle(300);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // the same version as this build's gives no notification
        server.setStoreVersion("com.pelralix.jesus", "1.0");
        helper.checkForUpdates(false);
        StandIn.settle(300);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void migrationCheckNotifiesWithTheNewPackage() {
        server.setMigration("com.pelralix.jesus", "com.pelralix.jesus.hd");
        AppHelper helper = new AppHelper(app);
        helper.getConfig().migrationCheckUrlPrefix = "http://migration.standin/check?id=";
        helper.checkForUpdates(false);
        Notification notification = awaitNotification();
        assertEquals("APP_MIGRATION", notification.getChannelId());
        // The notification must open the store page of the new package, not of the current one.
        assertEquals("market://details?id=com.pelralix.jesus.hd", shadowOf(notification.contentIntent).getSavedIntent().getDataString());
    }

    @Test
    public void whatsNewShowsOnceAfterAnUpgrade() {
        // setup drives the activity through create, start and resume, and this first launch must
        // raise the what's-new dialog.
        Robolectric.buildActivity(MainSettingsActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("What's new", shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(com.pelralix.jesus.R.string.whats_new), shadowOf(dialog).getMessage().toString());

        // Clearing the recorded dialog lets the null check show that the second launch raised
        // none.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(MainSettingsActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // an older stored version counts as an upgrade again
        new AppHelper(app).getLaunches().resetLastKnownVersion();
        assertTrue(new AppHelper(app).shouldShowWhatsNew());
        assertFalse(new AppHelper(app).shouldShowWhatsNew());
    }

    @Test
    public void rateYesOpensTheStoreAndNoOpensFeedback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppHelper helper = new AppHelper(activity);
        helper.showRateDialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the click's posted work, the toast and the activity start,
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.rate_thanks), ShadowToast.getTextOfLatestToast());
        // Without a store app installed, the rate button opens the store's web page.
        assertEquals("https://play.google.com/store/apps/details?id=com.pelralix.jesus", shadowOf(activity).getNextStartedActivity().getDataString());

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Installing the store package makes the same button use the market: URI instead.
        shadowOf(app.getPackageManager()).installPackage(store);
        helper.showRateDialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.pelralix.jesus", shadowOf(activity).getNextStartedActivity().getDataString());

        helper.showRateDialog();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.rate_why), ShadowToast.getTextOfLatestToast());
        // The started intent is a chooser, so the mailto intent is read from its EXTRA_INTENT
        // extra.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:feedback@pelralix.example", email.getDataString());
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        // The body doubles as the failure message; it must hold app version 1.0, SDK 35 and a
        // device line marked (Phone).
        assertTrue(body, body.contains("App version: 1.0\nAndroid version: 35\nDevice: ") && body.contains("(Phone)"));
    }

    @Test
    public void adRotationGivesTheConfiguredAdsAndResetsAStaleIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppHelper helper = new AppHelper(activity);
        // Seeding index 3 and reading 0 afterwards shows an out-of-range stored index is reset
        // rather than used.
        helper.getLaunches().putInt("BANNER_ROTATION_IDX", 3);
        BannerAd banner = (BannerAd) helper.getAds().nextBannerAd();
        assertTrue(banner.getView() instanceof AdView);
        assertEquals(0, helper.getLaunches().getInt("BANNER_ROTATION_IDX", -1));
        assertTrue(helper.getAds().nextFullScreenAd() instanceof InterstitialAd);

        // none.properties yields EmptyBannerAd and NoOpAdDisplay in place of real ads.
        AppHelper noAds = new AppHelper(activity, new AppProperties(activity, "none.properties"));
        assertTrue(noAds.getAds().nextBannerAd() instanceof EmptyBannerAd);
        assertTrue(noAds.getAds().nextFullScreenAd() instanceof NoOpAdDisplay);
    }

    @Test
    public void interstitialWaitsFifteenSecondsForAnAdThenSkips() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdDisplay interstitial = new AppHelper(activity).getAds().nextFullScreenAd();
        List<String> events = new ArrayList<>();
        AdDisplay.AdCallback callback = new AdDisplay.AdCallback() {
            public void onAdShown() { events.add("shown"); }
            public void onAdSkipped() { events.add("skipped"); }
        };
        // showAd(false) returns false and fires onAdSkipped before it returns.
        assertFalse(interstitial.showAd(false, callback));
        assertEquals(List.of("skipped"), events);

        events.clear();
        // Asked to wait, showAd returns true and fires nothing for 14 seconds; by 19 seconds a
        // skip has been reported, so the limit lies between the two.
        assertTrue(interstitial.showAd(true, callback));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("skipped"), events);

        // with no interstitial id configured there is never an ad: skipped at once, even when asked to wait
        events.clear();
        AdDisplay none = new AppHelper(activity, new AppProperties(activity, "none.properties")).getAds().nextFullScreenAd();
        assertFalse(none.showAd(true, callback));
        assertEquals(List.of("skipped"), events);
    }
}
