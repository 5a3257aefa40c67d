/*
 * Handles clicks on the rate preference of SettingsActivity's "more" screen by asking AppHelper to
 * show its rate dialog. Returning true marks the click as consumed.
 */
package app.settings;

import android.preference.Preference;
import app.promo.AppHelper;

class RateClickListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity activity;
    final AppHelper app;

    RateClickListener(SettingsActivity activity, AppHelper app) {
        this.activity = activity;
        this.app = app;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        app.showRateDialog();
        return true;
    }
}
