/*
 * Handles a preference click by calling launchTarget(0) on the given GotoSettingsScreen. Returning
 * true marks the click as consumed.
 */
package app.settings2;

import android.preference.Preference;

class OptionZeroClickListener implements Preference.OnPreferenceClickListener {
    final GotoSettingsScreen screen;

    OptionZeroClickListener(GotoSettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        screen.launchTarget(0);
        return true;
    }
}
