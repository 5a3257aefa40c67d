/*
 * Bridges Downloader to a MyWeather2Callback: download errors are forwarded as they are, and JSON
 * is parsed by the provider before success is reported.
 */
package app.weather;

import app.util.Downloader;

import org.json.JSONObject;

class MyWeather2ResponseHandler implements Downloader.JsonCallback {
    final MyWeather2Provider provider;
    final MyWeather2Provider.MyWeather2Callback callback;

    MyWeather2ResponseHandler(MyWeather2Provider provider, MyWeather2Provider.MyWeather2Callback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        callback.onError(e);
    }

    @Override
    public void onJson(JSONObject jsonRoot) {
        MyWeather2Provider.MyWeather2Result result;

        // Any exception from parsing goes to onError and returns, so onSuccess only runs with a
        // complete result; exceptions thrown by onSuccess are not caught here.
        try {
            result = provider.parseResponse(jsonRoot);
        } catch (Exception e) {
            callback.onError(e);
            return;
        }

        callback.onSuccess(result);
    }
}
