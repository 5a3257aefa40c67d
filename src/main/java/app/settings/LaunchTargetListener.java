package app.settings;

import android.preference.Preference;

class LaunchTargetListener
    implements Preference.OnPreferenceClickListener
{
    final SettingsActivity owner;
    LaunchTargetListener(SettingsActivity owner) { this.owner = owner; }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
        // Opens owner.scene's preview class with no extras. True marks the click as handled.
        owner.intents.createActivityIntent(owner.scene.getPreviewClass(), null, true);
        return true;
    }
}
