/*
 * Handles a preference click by calling launchTarget(2) on the given GotoSettingsScreen. Returning
 * true marks it as consumed.
 */
package app.settings2;

import android.preference.Preference;

class OptionTwoClickListener implements Preference.OnPreferenceClickListener {
    final GotoSettingsScreen screen;

    OptionTwoClickListener(GotoSettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        screen.launchTarget(2);
        return true;
    }
}
