/*
 * Handles a preference click by calling launchTarget(3) on the given GotoSettingsScreen. Returning
 * true marks the click as consumed.
 */
package app.settings2;

import android.preference.Preference;

class OptionThreeClickListener implements Preference.OnPreferenceClickListener {
    final GotoSettingsScreen screen;

    OptionThreeClickListener(GotoSettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        screen.launchTarget(3);
        return true;
    }
}
