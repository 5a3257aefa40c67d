/*
 * Developer-settings click listener that resets the stored last known version, then puts a
 * two-line summary on the remove-whats-new preference. The summary holds the last known version as
 * read after the reset and the app's version code from AppHelper; the click is reported handled.
 */
package app.settings;

import android.preference.Preference;

import app.promo.AppHelper;
import app.promo.AppSettings;

class ShowVersionListener
    implements Preference.OnPreferenceClickListener
{
    final SettingsActivity owner;
    final AppSettings versionInfo;
    final AppHelper app;

    ShowVersionListener(SettingsActivity owner, AppSettings versionInfo, AppHelper app)
    {
        this.owner = owner;
        this.versionInfo = versionInfo;
        this.app = app;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        versionInfo.resetLastKnownVersion();
        String result = "";
        result += "Last known version: " + versionInfo.getLastKnownVersion() + "\n";
        result += "App version: " + app.getVersionCode();
        owner.findPreference(owner.getString(ResourceIds.key_button_dev_remove_whats_new)).setSummary(result);

        return true;
    }
}
