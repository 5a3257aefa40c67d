/*
 * Handles clicks on the preference that SettingsActivity's "more" screen binds to it. It opens the
 * developer page through AppHelper and returns true so the click counts as consumed.
 */
package app.settings;

import android.preference.Preference;
import app.promo.AppHelper;

class MoreAppClickListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity activity;
    final AppHelper app;

    MoreAppClickListener(SettingsActivity activity, AppHelper app) {
        this.activity = activity;
        this.app = app;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        app.openDeveloperPage();
        return true;
    }
}
