/*
 * Forwards Downloader results to an OpenWeatherMapCallback, turning JSON into a result through the
 * provider's parseResponse.
 */
package app.weather;

import app.util.Downloader;

import org.json.JSONObject;

class OpenWeatherMapResponseHandler implements Downloader.JsonCallback {
    final OpenWeatherMapProvider provider;
    final OpenWeatherMapProvider.OpenWeatherMapCallback callback;

    OpenWeatherMapResponseHandler(OpenWeatherMapProvider provider, OpenWeatherMapProvider.OpenWeatherMapCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        callback.onError(e);
    }

    @Override
    public void onJson(JSONObject jsonRoot) {
        OpenWeatherMapProvider.OpenWeatherMapResult result;

        // A parse failure of any kind goes to onError and ends the call, so onSuccess only
        // receives a fully parsed result; the callback must be non-null, since it is called
        // without a check.
        try {
            result = provider.parseResponse(jsonRoot);
        } catch (Exception e) {
            callback.onError(e);
            return;
        }

        callback.onSuccess(result);
    }
}
