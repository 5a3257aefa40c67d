/*
 * Click listener that has the PreferenceBase activity open its sub-settings screen with target id
 * 98, and reports the click as handled.
 */
package app.settings;

import android.preference.Preference;

class GotoDeveloperClickListener
    implements Preference.OnPreferenceClickListener
{
    final PreferenceBase activity;
    GotoDeveloperClickListener(PreferenceBase activity) { this.activity = activity; }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        // id of the developer sub-settings
        activity.launchTarget(98);
        return true;
    }
}
