/*
 * Supplies the weather-wallpaper framework with this wallpaper's fixed setup through overrides: a
 * 720 by 1280 reference screen at XXHDPI density, this package's preview, sub-settings and
 * wallpaper classes, the shared JesusSettings singleton, and a refresh interval of 60. Its flags
 * turn action and weather on and turn share, feedback, developer and time off. Each getter returns
 * a constant or a newly built object.
 */
package com.pelralix.jesus;

import android.content.Context;

import app.promo.AppHelper;
import app.settings2.WeatherSettingsActivity;
import app.wallpaper.Density;

import java.util.Locale;

public class AppConfig extends WeatherSettingsActivity {

	public AppConfig(Context context) {
		super(context);
	}

	@Override
	public Density getDensity() {
		return Density.XXHDPI;
	}

	@Override
	public int getScreenHeight() {
		return 1280;
	}

	@Override
	public int getScreenWidth() {
		return 720;
	}

	@Override
	public Locale getLocale() {
		return null;
	}

	@Override
	public AppHelper getAppHelper() {
		// Builds a new helper on every call rather than caching one.
		return new AppHelper(context);
	}

	@Override
	public Class getPreviewClass() {
		return PreviewActivity.class;
	}

	@Override
	public long getRefreshInterval() {
		return 60L;
	}

	@Override
	public JesusSettings getSettings() {
		return JesusSettings.getInstance(context);
	}

	@Override
	public Class getSubSettingsClass() {
		return SubSettingsActivity.class;
	}

	@Override
	public Class getWallpaperClass() {
		return Wallpaper.class;
	}

	@Override
	public int getWhatsNewResId() {
		return R.string.whats_new;
	}

	@Override
	public boolean isShareEnabled() {
		return false;
	}

	@Override
	public boolean isFeedbackEnabled() {
		return false;
	}

	@Override
	public int getDefaultScreen() {
		return 0;
	}
	
	@Override
	public boolean isActionEnabled() {
		return true;
	}

	@Override
	public boolean isDeveloperEnabled() {
		return false;
	}

	@Override
	public boolean isTimeEnabled() {
		return false;
	}

	@Override
	public boolean isWeatherEnabled() {
		return true;
	}

}
