/*
 * Negates SettingsBase.devUnreadSmsEnabled whenever its developer button is clicked, then sets
 * that button's summary to "true" or "false" to match. Returning true ends handling of the click.
 */
package app.settings2;

import android.preference.Preference;
import app.settings.ResourceIds;

class UnreadSmsToggleListener implements Preference.OnPreferenceClickListener
{
    final WeatherSettingsFragment screen;
    UnreadSmsToggleListener(WeatherSettingsFragment screen) { this.screen = screen; }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
		SettingsBase.devUnreadSmsEnabled = !SettingsBase.devUnreadSmsEnabled;
		screen.findPreference(screen.getString(ResourceIds.key_button_dev_unread_sms)).setSummary("" + SettingsBase.devUnreadSmsEnabled);
		return true;
    }
}
