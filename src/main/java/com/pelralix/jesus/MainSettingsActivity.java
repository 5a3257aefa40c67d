/*
 * Settings screen activity that supplies the framework with this package's AppConfig.
 */
package com.pelralix.jesus;

import app.settings2.GotoSettingsScreen;

public class MainSettingsActivity extends GotoSettingsScreen {

	@Override
	protected AppConfig createConfig() {
		return new AppConfig(this);
	}

}
