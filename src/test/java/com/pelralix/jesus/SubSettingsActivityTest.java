/*
 * Opens SubSettingsActivity with a screen id in the intent and works each screen through its
 * preferences. It clicks buttons, stores values while the screen is open, and reads summaries,
 * enabled states, started intents, permission requests, dialogs and toasts from Robolectric's
 * shadows. The weather and action screens request permissions with fixed request codes, and
 * onRequestPermissionsResult is called directly with chosen results.
 */
package com.pelralix.jesus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.provider.Settings;

import app.promo.AppHelper;
import app.settings.ResourceIds;
import app.settings2.SettingsBase;
import app.wallpaper.LiveWallpaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

/** SubSettingsActivity: each sub-screen as the goto buttons open it. */
@RunWith(RobolectricTestRunner.class)
public class SubSettingsActivityTest {
    private Context app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        StandIn.newProcess();
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
    }

    /**
     * The ids used are 0 developer, 1 time, 2 weather, 3 action and 99 more.
     */
    private SubSettingsActivity open(int screen) {
        Intent intent = new Intent(app, SubSettingsActivity.class).putExtra(app.getPackageName() + ".subSettingsId", screen);
        return Robolectric.buildActivity(SubSettingsActivity.class, intent).setup().get();
    }

    private static Preference find(SubSettingsActivity activity, int keyId) {
        return activity.findPreference(activity.getString(keyId));
    }

    private static void click(SubSettingsActivity activity, int keyId) {
        Preference button = find(activity, keyId);
        assertTrue(button.getOnPreferenceClickListener().onPreferenceClick(button));
    }

    /**
     * Writes with commit while the screen is open, so the screen must react to the change without
     * being reopened.
     */
    private void store(int keyId, String value) {
        prefs.edit().putString(app.getString(keyId), value).commit();
    }

    private static String latestDialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Idling the main looper lets the button's posted work run before the next assertion.
     */
    private static void pressNegative() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void developerScreenTogglesAndResets() {
        AppHelper helper = new AppHelper(app);
        // Saving the version and the check time first gives the reset buttons something to clear.
        helper.getLaunches().saveLastKnownVersion();
        helper.getLaunches().saveLastUpdateCheckTime();
        SubSettingsActivity activity = open(0);

        click(activity, ResourceIds.key_button_dev_low_battery);
        assertTrue(SettingsBase.devLowBatteryEnabled);
        // Summaries show the flag as text: a toggled switch reads "true", an untouched one
        // "false".
        assertEquals("true", find(activity, ResourceIds.key_button_dev_low_battery).getSummary());
        click(activity, ResourceIds.key_button_dev_unread_k9mail);
        assertEquals("true", find(activity, ResourceIds.key_button_dev_unread_k9mail).getSummary());
        assertEquals("false", find(activity, ResourceIds.key_button_dev_listen_music).getSummary());

        assertEquals("Last known version: 1\nApp version: 1", find(activity, ResourceIds.key_button_dev_remove_whats_new).getSummary());
        click(activity, ResourceIds.key_button_dev_remove_whats_new);
        // Removing what's-new sets the last known version to 0 while the app version stays 1.
        assertEquals("Last known version: 0\nApp version: 1", find(activity, ResourceIds.key_button_dev_remove_whats_new).getSummary());
        assertNotEquals("Last check update: 1900-01-01", find(activity, ResourceIds.key_button_dev_remove_check_update).getSummary());
        click(activity, ResourceIds.key_button_dev_remove_check_update);
        // Resetting the check time shows 1900-01-01.
        assertEquals("Last check update: 1900-01-01", find(activity, ResourceIds.key_button_dev_remove_check_update).getSummary());

        click(activity, ResourceIds.key_button_dev_preview);
        assertEquals(PreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void timeScreenEnablesDayAndNightStartOnlyInTimeMode0() {
        SubSettingsActivity activity = open(1);
        assertTrue(find(activity, ResourceIds.key_day_start).isEnabled());
        // Time mode 1 disables both start times, and 0 enables them again.
        store(ResourceIds.key_time, "1");
        assertFalse(find(activity, ResourceIds.key_day_start).isEnabled());
        assertFalse(find(activity, ResourceIds.key_night_start).isEnabled());
        store(ResourceIds.key_time, "0");
        assertTrue(find(activity, ResourceIds.key_night_start).isEnabled());
    }

    @Test
    public void weatherScreenAsksForLocationAndPicksTheViewWeatherDialog() {
        SubSettingsActivity activity = open(2);
        // Choosing live weather asks for location with code 28374017; earlier started intents are
        // cleared so the next check sees only the dialog's.
        store(ResourceIds.key_weather, "0");
        assertEquals(28374017, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity).clearNextStartedActivities();

        // no wallpaper engine yet: offer to set the wallpaper
        click(activity, ResourceIds.key_button_view_weather);
        assertEquals(app.getString(ResourceIds.set_wallpaper_msg), latestDialogMessage());
        // Without an engine, the negative button opens the live wallpaper chooser.
        pressNegative();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(activity).getNextStartedActivity().getAction());

        // an engine runs, location is off: offer the location settings
        WallpaperTest.startEngine(720, 1280);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // With both the network and GPS providers off, the negative button leads to the location
        // source settings.
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        click(activity, ResourceIds.key_button_view_weather);
        assertEquals(app.getString(ResourceIds.location_msg), latestDialogMessage());
        pressNegative();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // location on, nothing loaded yet
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        click(activity, ResourceIds.key_button_view_weather);
        // With an engine running and location on but no weather loaded, the dialog says weather is
        // not available.
        assertEquals(app.getString(ResourceIds.weather_not_available), latestDialogMessage());
    }

    @Test
    public void actionScreenEnablesItsOptionsWithTheIntervalAndAsksPermissions() {
        SubSettingsActivity activity = open(3);
        assertTrue(find(activity, ResourceIds.key_listen_music).isEnabled());
        // A refresh action of "-1" disables every action option listed below; "30" enables them
        // again.
        store(ResourceIds.key_action_refresh, "-1");
        for (int key : new int[] { ResourceIds.key_low_battery_percentage, ResourceIds.key_listen_music, ResourceIds.key_missed_call,
                ResourceIds.key_unread_sms, ResourceIds.key_unread_gmail, ResourceIds.key_unread_k9mail })
            assertFalse(find(activity, key).isEnabled());
        store(ResourceIds.key_action_refresh, "30");
        assertTrue(find(activity, ResourceIds.key_unread_sms).isEnabled());

        prefs.edit().putBoolean(app.getString(ResourceIds.key_missed_call), true).commit();
        // Each feature asks with its own code: missed calls use 28374018, and unread SMS uses
        // 28374019 with READ_SMS alone.
        assertEquals(28374018, shadowOf(activity).getLastRequestedPermission().requestCode);
        prefs.edit().putBoolean(app.getString(ResourceIds.key_unread_sms), true).commit();
        assertEquals(28374019, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[] { Manifest.permission.READ_SMS }, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void permissionResultReloadsTheSettingsAndToastsARefusal() {
        SubSettingsActivity activity = open(3);
        prefs.edit().putBoolean(app.getString(ResourceIds.key_missed_call), true).commit();
        // A denial is passed in directly; the stored value and the checkbox both turn off, and the
        // feature's permission text is toasted.
        activity.onRequestPermissionsResult(28374018, new String[] { Manifest.permission.READ_CALL_LOG }, new int[] { PackageManager.PERMISSION_DENIED });
        assertFalse(prefs.getBoolean(app.getString(ResourceIds.key_missed_call), true));
        assertFalse(((CheckBoxPreference) find(activity, ResourceIds.key_missed_call)).isChecked());
        assertEquals(app.getString(ResourceIds.permission_missed_call), ShadowToast.getTextOfLatestToast());

        SubSettingsActivity weather = open(2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        store(ResourceIds.key_weather, "0");
        // Clearing earlier toasts means the null check covers only this result.
        ShadowToast.reset();
        // Empty arrays with code 28374017, after the permissions were granted, keep weather at "0"
        // and the view button enabled.
        weather.onRequestPermissionsResult(28374017, new String[0], new int[0]);
        assertEquals("0", ((ListPreference) find(weather, ResourceIds.key_weather)).getValue());
        assertTrue(find(weather, ResourceIds.key_button_view_weather).isEnabled());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void launchWithoutAScreenIdShowsNothingAndStillResumesAndPauses() {
        // Without the screen id extra no preferences are loaded, and pausing must still not throw.
        SubSettingsActivity activity = Robolectric.buildActivity(SubSettingsActivity.class).setup().pause().get();
        assertNull(activity.getPreferenceScreen());
    }

    @Test
    public void moreScreenOpensTheStoreSearchShareAndRate() {
        SubSettingsActivity activity = open(99);
        click(activity, ResourceIds.key_button_more_app);
        assertEquals("https://play.google.com/store/search?q=pub:Pelralix", shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity, ResourceIds.key_button_share);
        // Share goes through a chooser; the inner intent sits in EXTRA_INTENT, and its text ends
        // with the app's store link.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.pelralix.jesus"));
        click(activity, ResourceIds.key_button_rate);
        // Rate opens a dialog rather than starting an activity.
        assertEquals("Do you like this live wallpaper?", latestDialogMessage());
    }
}
