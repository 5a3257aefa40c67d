/*
 * Handles a preference click by calling launchTarget(4) on the given GotoSettingsScreen. Returning
 * true marks the click as consumed.
 */
package app.settings2;

import android.preference.Preference;

class OptionFourClickListener implements Preference.OnPreferenceClickListener {
    final GotoSettingsScreen screen;

    OptionFourClickListener(GotoSettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        screen.launchTarget(4);
        return true;
    }
}
