/*
 * Developer-settings click listener that resets the stored last update-check time, then reads it
 * back. It shows that time as year-month-day in the summary of the remove-check-update preference
 * and reports the click as handled.
 */
package app.settings;

import android.preference.Preference;

import app.promo.AppSettings;

class ShowUpdateListener
    implements Preference.OnPreferenceClickListener
{
    final SettingsActivity owner;
    final AppSettings updateInfo;

    ShowUpdateListener(SettingsActivity owner, AppSettings updateInfo)
    {
        this.owner = owner;
        this.updateInfo = updateInfo;
    }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        updateInfo.resetLastUpdateCheckTime();
        String result = "Last check update: " + updateInfo.getLastUpdateCheckTime().formatDate("yyyy-MM-dd");
        owner.findPreference(owner.getString(ResourceIds.key_button_dev_remove_check_update)).setSummary(result);

        return true;
    }
}
