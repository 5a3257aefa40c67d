/*
 * Adapts Downloader's JSON callback to a WeatherUnlockedCallback: errors pass straight through and
 * replies are parsed by the provider.
 */
package app.weather;

import app.util.Downloader;

import org.json.JSONObject;

class WeatherUnlockedResponseHandler implements Downloader.JsonCallback {
    final WeatherUnlockedProvider provider;
    final WeatherUnlockedProvider.WeatherUnlockedCallback callback;

    WeatherUnlockedResponseHandler(WeatherUnlockedProvider provider, WeatherUnlockedProvider.WeatherUnlockedCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        callback.onError(e);
    }

    @Override
    public void onJson(JSONObject jsonRoot) {
        WeatherUnlockedProvider.WeatherUnlockedResult result;

        // Parsing is the only guarded step: its failure goes to onError and returns, while an
        // exception from onSuccess propagates to the caller of onJson.
        try {
            result = provider.parseResponse(jsonRoot);
        } catch (Exception e) {
            callback.onError(e);
            return;
        }

        callback.onSuccess(result);
    }
}
