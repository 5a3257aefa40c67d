/*
 * Receives an OpenWeatherMapProvider reply for WeatherLoader. A successful reply is mapped and
 * passed to the loader's listener. An error, or an exception while mapping or delivering, makes
 * the loader start its next queued provider.
 */
package app.settings2;

import app.weather.OpenWeatherMapProvider;

class OpenWeatherMapResultHandler implements OpenWeatherMapProvider.OpenWeatherMapCallback {
    final WeatherLoader loader;

    OpenWeatherMapResultHandler(WeatherLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(OpenWeatherMapProvider.OpenWeatherMapResult result) {
        try {
            WeatherLoader.WeatherInfo info = loader.createOpenWeatherMapInfo(result);
            loader.listener.onWeatherLoaded(info);
        } catch (Exception ex) {
            loader.runNextStep();
        }
    }

    @Override
    public void onError(Exception error) {
        loader.runNextStep();
    }
}
