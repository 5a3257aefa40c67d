/*
 * Wires the navigation buttons of a settings page to their click listeners, then hides the buttons
 * for sections that the owning activity reports as disabled. Each step runs in its own try block,
 * so a missing button or a failed cast skips only that step and leaves the rest of the page
 * working. Every listener receives this screen so its click can act on it.
 */
package app.settings2;

import android.preference.PreferenceCategory;
import app.settings.PreferenceBase;
import app.settings.ResourceIds;

public abstract class GotoSettingsScreen extends PreferenceBase
{
	@Override
	protected void buildPreferences()
	{
		// The lookups below search whatever preferences exist once the base build has returned.
		super.buildPreferences();
		
		// If the lookup returns null, the call on it throws and the empty catch skips just this
		// button.
		try { findPreference(getString(ResourceIds.key_button_goto_developer)).setOnPreferenceClickListener(new OptionZeroClickListener(this)); } catch (Exception e) {}
		try { findPreference(getString(ResourceIds.key_button_goto_time)).setOnPreferenceClickListener(new OptionOneClickListener(this)); } catch (Exception e) {}
		try { findPreference(getString(ResourceIds.key_button_goto_weather)).setOnPreferenceClickListener(new OptionTwoClickListener(this)); } catch (Exception e) {}
		try { findPreference(getString(ResourceIds.key_button_goto_action)).setOnPreferenceClickListener(new OptionThreeClickListener(this)); } catch (Exception e) {}
		try { findPreference(getString(ResourceIds.key_button_goto_scene)).setOnPreferenceClickListener(new OptionFourClickListener(this)); } catch (Exception e) {}
		
		// Removal goes through the category found under the settings key. If that category or the
		// button is absent, or config is not the activity type, the exception is swallowed and the
		// button stays visible.
		try { if (!((WeatherSettingsActivity) config).isTimeEnabled()) { ((PreferenceCategory) getPreferenceScreen().findPreference(getString(ResourceIds.key_settings))).removePreference(findPreference(getString(ResourceIds.key_button_goto_time))); } } catch (Exception ex) {}
		try { if (!((WeatherSettingsActivity) config).isWeatherEnabled()) { ((PreferenceCategory) getPreferenceScreen().findPreference(getString(ResourceIds.key_settings))).removePreference(findPreference(getString(ResourceIds.key_button_goto_weather))); } } catch (Exception ex) {}
		try { if (!((WeatherSettingsActivity) config).isActionEnabled()) { ((PreferenceCategory) getPreferenceScreen().findPreference(getString(ResourceIds.key_settings))).removePreference(findPreference(getString(ResourceIds.key_button_goto_action))); } } catch (Exception ex) {}
		try { if (!((WeatherSettingsActivity) config).isDeveloperEnabled()) { ((PreferenceCategory) getPreferenceScreen().findPreference(getString(ResourceIds.key_settings))).removePreference(findPreference(getString(ResourceIds.key_button_goto_scene))); } } catch (Exception ex) {}
	}
}
