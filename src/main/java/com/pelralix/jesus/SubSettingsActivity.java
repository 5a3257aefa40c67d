/*
 * Weather sub-settings screen that hands the framework this package's AppConfig.
 */
package com.pelralix.jesus;

import app.settings2.WeatherSettingsFragment;

public class SubSettingsActivity extends WeatherSettingsFragment {

	@Override
	protected AppConfig createConfig() {
		return new AppConfig(this);
	}

}
