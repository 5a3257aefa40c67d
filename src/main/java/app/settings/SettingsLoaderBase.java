package app.settings;

import android.content.Context;

import app.prefs.PrefsHelper;

/**
 * PreferenceBase calls loadSettings() once in onCreate, right after obtaining the instance from the
 * config.
 */
public abstract class SettingsLoaderBase
    extends PrefsHelper
{

    /**
     * Create new instance of helper.
     */
    protected SettingsLoaderBase(Context context)
    {
        super(context);
    }

    /**
     * Starts process of getting settings.
     */
    public abstract void loadSettings();
}
