/*
 * Handles clicks on the share preference of SettingsActivity's "more" screen by calling
 * AppHelper.shareApp. Returning true marks the click as consumed.
 */
package app.settings;

import android.preference.Preference;
import app.promo.AppHelper;

class ShareClickListener implements Preference.OnPreferenceClickListener {
    final SettingsActivity activity;
    final AppHelper app;

    ShareClickListener(SettingsActivity activity, AppHelper app) {
        this.activity = activity;
        this.app = app;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        app.shareApp();
        return true;
    }
}
