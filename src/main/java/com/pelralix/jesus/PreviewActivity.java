/*
 * Preview activity that gives the framework this package's AppConfig and a new JesusEngine to
 * render on the supplied host.
 */
package com.pelralix.jesus;

import app.base.settings.PreviewBaseActivity;
import app.wallpaper.ScaleHost;

public class PreviewActivity extends PreviewBaseActivity {

	@Override
	protected AppConfig createConfig() {
		return new AppConfig(this);
	}

	@Override
	public JesusEngine createController(ScaleHost host) {
		return new JesusEngine(host);
	}

}
