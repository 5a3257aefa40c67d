/*
 * Receives a WeatherUnlockedProvider reply for WeatherLoader. A successful reply is mapped and
 * passed to the loader's listener. An error, or an exception while mapping or delivering, makes
 * the loader start its next queued provider.
 */
package app.settings2;

import app.weather.WeatherUnlockedProvider;

class WeatherUnlockedResultHandler implements WeatherUnlockedProvider.WeatherUnlockedCallback {
    final WeatherLoader loader;

    WeatherUnlockedResultHandler(WeatherLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(WeatherUnlockedProvider.WeatherUnlockedResult result) {
        try {
            WeatherLoader.WeatherInfo info = loader.createWeatherUnlockedInfo(result);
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
