/*
 * Clicking the developer unread-gmail button inverts SettingsBase.devUnreadGmailEnabled and puts
 * the resulting boolean, as text, into that button's summary. True is returned so the click counts
 * as handled.
 */
package app.settings2;

import android.preference.Preference;
import app.settings.ResourceIds;

class UnreadGmailToggleListener implements Preference.OnPreferenceClickListener
{
    final WeatherSettingsFragment screen;
    UnreadGmailToggleListener(WeatherSettingsFragment screen) { this.screen = screen; }
    
    @Override
    public boolean onPreferenceClick(Preference preference)
    {
		SettingsBase.devUnreadGmailEnabled = !SettingsBase.devUnreadGmailEnabled;
		screen.findPreference(screen.getString(ResourceIds.key_button_dev_unread_gmail)).setSummary("" + SettingsBase.devUnreadGmailEnabled);
		return true;
    }
}
