/*
 * Click listener that has the PreferenceBase activity open its sub-settings screen with target id
 * 99, and reports the click as handled.
 */
package app.settings;

import android.preference.Preference;

class GotoMoreClickListener
    implements Preference.OnPreferenceClickListener
{
    final PreferenceBase activity;
    GotoMoreClickListener(PreferenceBase activity) { this.activity = activity; }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        // id of the "more" sub-settings
        activity.launchTarget(99);
        return true;
    }
}
