/*
 * Handles a preference click by calling launchTarget(1) on the given GotoSettingsScreen. Returning
 * true marks it as consumed.
 */
package app.settings2;

import android.preference.Preference;

class OptionOneClickListener implements Preference.OnPreferenceClickListener {
    final GotoSettingsScreen screen;

    OptionOneClickListener(GotoSettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        screen.launchTarget(1);
        return true;
    }
}
