/*
 * Writes preferences in setup, then loads a SettingsBase from AppConfig and checks the parsed
 * fields and what loadSettings wrote back. Robolectric grants no permissions unless a test does,
 * so the second and third tests differ only in the permissions granted.
 */
package app.settings2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.settings.ResourceIds;

import com.pelralix.jesus.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/** SettingsBase.loadSettings: stored values, defaults, and what lacks permission turned off. */
@RunWith(RobolectricTestRunner.class)
public class SettingsBaseTest {
    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        StandIn.newProcess();
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Stored values are live weather "0", night start "22", and all four notification features
        // on; everything else falls back to its default.
        prefs.edit().putString(app.getString(ResourceIds.key_weather), "0")
                .putString(app.getString(ResourceIds.key_night_start), "22")
                .putBoolean(app.getString(ResourceIds.key_missed_call), true)
                .putBoolean(app.getString(ResourceIds.key_unread_sms), true)
                .putBoolean(app.getString(ResourceIds.key_unread_gmail), true)
                .putBoolean(app.getString(ResourceIds.key_unread_k9mail), true).commit();
    }

    private SettingsBase load() {
        // loadSettings is called explicitly, and the fields are read only after it.
        SettingsBase settings = new AppConfig(app).getSettings();
        settings.loadSettings();
        return settings;
    }

    @Test
    public void defaultsParseAndStoredValuesWin() {
        SettingsBase settings = load();
        assertEquals(0, settings.timeMode);
        // dayStart 7 and the rest come from defaults, while nightStart 22 is the stored value.
        assertEquals(7, settings.dayStart);
        assertEquals(22, settings.nightStart);
        assertEquals(10, settings.refreshAction);
        assertEquals(20, settings.lowBatteryPercentage);
        assertTrue(settings.listenMusic);
    }

    @Test
    public void withoutPermissionsFeaturesAreTurnedOffAndStored() {
        SettingsBase settings = load();
        // Without location permission the stored "0" becomes 2, the clear level, and is written
        // back as "2".
        assertEquals(2, settings.weatherMode);
        assertFalse(settings.missedCall || settings.unreadSms || settings.unreadGmail || settings.unreadK9);
        assertEquals("2", prefs.getString(app.getString(ResourceIds.key_weather), null));
        assertFalse(prefs.getBoolean(app.getString(ResourceIds.key_unread_gmail), true));
    }

    @Test
    public void grantedPermissionsKeepTheirFeatures() {
        // Location keeps weather mode 0, READ_CALL_LOG keeps missed calls, and READ_SMS keeps
        // unread SMS; GET_ACCOUNTS is given as a plain string.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_SMS,
                "android.permission.GET_ACCOUNTS");
        SettingsBase settings = load();
        assertEquals(0, settings.weatherMode);
        assertTrue(settings.missedCall && settings.unreadSms);
        // Gmail needs both of its permissions and only one is granted; K-9's is not
        assertFalse(settings.unreadGmail || settings.unreadK9);
    }
}
