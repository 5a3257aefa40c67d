/*
 * Receives a MyWeather2Provider reply for WeatherLoader. A successful reply is mapped and passed
 * to the loader's listener. An error, or an exception while mapping or delivering, makes the
 * loader try its next queued provider.
 */
package app.settings2;

import app.weather.MyWeather2Provider;

class MyWeather2ResultHandler implements MyWeather2Provider.MyWeather2Callback {
    final WeatherLoader loader;

    MyWeather2ResultHandler(WeatherLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(MyWeather2Provider.MyWeather2Result result) {
        try {
            WeatherLoader.WeatherInfo info = loader.createMyWeather2Info(result);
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
