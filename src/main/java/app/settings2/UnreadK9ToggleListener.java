/*
 * On each click the static devUnreadK9Enabled flag is negated, and the k9mail developer button
 * found through the screen gets the new value as its summary. The method returns true.
 */
package app.settings2;

import android.preference.Preference;
import app.settings.ResourceIds;

class UnreadK9ToggleListener implements Preference.OnPreferenceClickListener
{
    final WeatherSettingsFragment screen;
    UnreadK9ToggleListener(WeatherSettingsFragment screen) { this.screen = screen; }
    
    @Override
    public boolean onPreferenceClick(Preference preference)
    {
		SettingsBase.devUnreadK9Enabled = !SettingsBase.devUnreadK9Enabled;
		screen.findPreference(screen.getString(ResourceIds.key_button_dev_unread_k9mail)).setSummary("" + SettingsBase.devUnreadK9Enabled);
		return true;
    }
}
