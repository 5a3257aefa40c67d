/*
 * Receives a location fix and starts a new WeatherLoader configured from the app properties. The
 * loader's result goes to a WeatherResultListener, which stores it on the engine.
 */
package app.settings2;

import app.location.LocationHelper;

class LocationResultListener implements LocationHelper.LocationCallback {
    final WeatherWallpaperEngine engine;

    LocationResultListener(WeatherWallpaperEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onLocationFound(LocationHelper locationHelper) {
        WeatherLoader loader = new WeatherLoader(engine.app.getConfig());
        loader.load(locationHelper, new WeatherResultListener(this));
    }
}
