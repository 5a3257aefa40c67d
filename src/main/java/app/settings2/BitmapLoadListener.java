package app.settings2;

import android.graphics.Bitmap;
import app.util.Downloader;

/**
 * Stores the downloaded icon as the engine's shared weather icon.
 */
class BitmapLoadListener implements Downloader.BitmapCallback {
    final WeatherResultListener owner;

    BitmapLoadListener(WeatherResultListener owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmap(Bitmap icon) {
        WeatherWallpaperEngine.weatherIcon = icon;
    }

    /**
     * On a download error the weather icon stays null, as WeatherResultListener set it.
     */
    @Override
    public void onError(Exception error) {
    }
}
