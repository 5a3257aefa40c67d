/*
 * Stores a loaded WeatherInfo and its load time in WeatherWallpaperEngine's static fields and
 * clears the previous icon. When the info carries an icon URL, it starts a download whose callback
 * stores the new bitmap there.
 */
package app.settings2;

import app.util.CalendarDate;
import app.util.Downloader;

class WeatherResultListener implements WeatherLoader.WeatherListener {
    final LocationResultListener owner;

    WeatherResultListener(LocationResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onWeatherLoaded(WeatherLoader.WeatherInfo info) {
        WeatherWallpaperEngine.weatherInfo = info;
        WeatherWallpaperEngine.lastRefresh = new CalendarDate();
        WeatherWallpaperEngine.weatherIcon = null;
        if (WeatherWallpaperEngine.weatherInfo.iconUrl != null)
            Downloader.loadBitmap(WeatherWallpaperEngine.weatherInfo.iconUrl, new BitmapLoadListener(this));
    }
}
