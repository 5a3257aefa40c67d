/*
 * A preference activity whose content is a single ListView, filled with one sub-screen chosen by
 * an integer intent extra. onCreate takes the scene from the subclass, loads its settings and
 * builds the layout. It then reads the extra stored under the package-based key. showScreen
 * inflates the developer or "more" screen and attaches click listeners to their entries. While a
 * preference screen exists, this activity listens for shared-preference changes between onResume
 * and onPause.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.widget.LinearLayout;
import android.widget.ListView;
import app.promo.AppHelper;
import app.promo.AppSettings;
import app.util.IntentFactory;
import app.util.ToastHelper;

public abstract class SettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    public SettingsScene scene;
    protected ToastHelper toaster;
    protected SettingsLoaderBase prefsHelper;
    protected AppHelper app;
    protected int screenId;
    public IntentFactory intents;

    protected abstract SettingsScene createConfig();

    /**
     * Builds the extra key from the package name; for example, package com.example.wall yields
     * com.example.wall.subSettingsId. Anything that opens a sub-screen must put the screen id
     * under this key.
     */
    protected static String subSettingsKey(Context context) {
        return context.getPackageName() + ".subSettingsId";
    }

    protected void showDeveloperPreferences() {
        // Clearing the screen first makes addPreferencesFromResource start a new screen instead of
        // appending to the previous one.
        setPreferenceScreen(null);
        addPreferencesFromResource(scene.getDeveloperScene());
        AppHelper appHelper = scene.getAppHelper();
        AppSettings appSettings = appHelper.getLaunches();
        // Each entry is wired in its own try block. findPreference returns null for a key the
        // resource lacks, and the resulting exception then skips only that entry.
        try {
            findPreference(getString(ResourceIds.key_button_dev_preview)).setOnPreferenceClickListener(new LaunchTargetListener(this));
        } catch (Exception ex) {
        }
        try {
            findPreference(getString(ResourceIds.key_button_dev_remove_whats_new)).setOnPreferenceClickListener(new ShowVersionListener(this, appSettings, appHelper));
            // Two lines of stored and running version numbers, for example "Last known version:
            // 12" and "App version: 14".
            String summary = "Last known version: " + appSettings.getLastKnownVersion() + "\nApp version: " + appHelper.getVersionCode();
            findPreference(getString(ResourceIds.key_button_dev_remove_whats_new)).setSummary(summary);
        } catch (Exception ex) {
        }
        try {
            findPreference(getString(ResourceIds.key_button_dev_remove_check_update)).setOnPreferenceClickListener(new ShowUpdateListener(this, appSettings));
            // If getLastUpdateCheckTime returns null, the exception is swallowed and this entry keeps
            // its resource summary.
            String summary = "Last check update: " + appSettings.getLastUpdateCheckTime().formatDate("yyyy-MM-dd");
            findPreference(getString(ResourceIds.key_button_dev_remove_check_update)).setSummary(summary);
        } catch (Exception ex) {
        }
    }

    protected void showMorePreferences() {
        setPreferenceScreen(null);
        addPreferencesFromResource(scene.getMoreScene());
        AppHelper appHelper = scene.getAppHelper();
        try {
            findPreference(getString(ResourceIds.key_button_more_app)).setOnPreferenceClickListener(new MoreAppClickListener(this, appHelper));
        } catch (Exception ex) {
        }
        try {
            findPreference(getString(ResourceIds.key_button_share)).setOnPreferenceClickListener(new ShareClickListener(this, appHelper));
        } catch (Exception ex) {
        }
        try {
            findPreference(getString(ResourceIds.key_button_rate)).setOnPreferenceClickListener(new RateClickListener(this, appHelper));
        } catch (Exception ex) {
        }
    }

    // 98 opens the developer screen, 99 the "more" screen
    protected void showScreen() {
        // Any other id leaves the activity without a preference screen, so onResume and onPause
        // skip listener registration.
        if (screenId == 98)
            showDeveloperPreferences();
        else if (screenId == 99)
            showMorePreferences();
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // The scene is created once and kept. Settings, the app helper and the screen resources
        // are all read through it afterwards.
        scene = createConfig();
        prefsHelper = scene.getSettings();
        prefsHelper.loadSettings();
        app = scene.getAppHelper();
        intents = new IntentFactory(this);
        toaster = new ToastHelper(this);

        LinearLayout contents = new LinearLayout(this);
        contents.setOrientation(LinearLayout.VERTICAL);

        ListView preferences = new ListView(this);
        // ListActivity, which PreferenceActivity extends, requires a ListView with this id in its
        // content and throws when it is missing.
        preferences.setId(android.R.id.list);
        contents.addView(preferences);
        setContentView(contents);

        // With no extras, getInt is called on a null bundle and onCreate returns with no screen. A
        // bundle without the key yields 0, which showScreen also ignores.
        Bundle extras = getIntent().getExtras();
        try {
            screenId = extras.getInt(subSettingsKey(this));
        } catch (Exception ex) {
            return;
        }
        showScreen();
    }

    /**
     * If no screen was shown, getPreferenceScreen is null and there is no listener to remove.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (getPreferenceScreen() != null)
            getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration mirrors onPause, so changes are only observed while the activity is in the
        // foreground and has a screen.
        if (getPreferenceScreen() != null)
            getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }
}
