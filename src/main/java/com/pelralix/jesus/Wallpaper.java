/*
 * Wallpaper service that supplies an AppConfig and builds a new JesusEngine on each
 * createController call for the given host.
 */
package com.pelralix.jesus;

import app.settings.BaseWallpaperService;
import app.wallpaper.ScaleHost;

public class Wallpaper extends BaseWallpaperService {

	@Override
	protected AppConfig createConfig() {
		return new AppConfig(this);
	}

	@Override
	protected JesusEngine createController(ScaleHost host) {
		return new JesusEngine(host);
	}

}
