/*
 * Fetches current weather for a coordinate from the MyWeather2 service and turns the JSON reply
 * into a MyWeather2Result. getCurrentWeather fills the URL template and hands it to Downloader
 * with a MyWeather2ResponseHandler, which calls back into parseResponse and then the caller's
 * callback. The metric flag set at construction picks the units in the request and is copied into
 * each result.
 */
package app.weather;

import app.util.Downloader;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWeather2Provider {
    public static class MyWeather2Result {
        public boolean metric;
        public Integer weatherCode;
        public String weatherText;

        public Float temp;
        public Float pressure;
        public Float humidity;

        public Float windSpeed;
        public String windDir;

        public MyWeather2Result() {
            metric = true;
        }
    }

    public interface MyWeather2Callback {
        void onSuccess(MyWeather2Result result);
        void onError(Exception e);
    }

    public MyWeather2Provider(String apiKey, boolean metric) {
        this.userAccessCode = apiKey;
        this.metric = metric;
    }

    public void getCurrentWeather(double latitude, double longitude,
                                  MyWeather2Callback callback) {
        // Example: metric with latitude 51.5 and longitude -0.12 gives
        // query=51.5,-0.12&temp_unit=c&ws_unit=kph; a null access code makes replace throw
        // NullPointerException before any request is made.
        fetch(urlTemplate
                .replace("{UAC}", userAccessCode)
                .replace("{QUERY}", "" + latitude + "," + longitude)
                .replace("{TEMP_UNIT}", metric ? "c" : "f")
                .replace("{WS_UNIT}", metric ? "kph" : "mph"),
                callback);
    }

    private void fetch(String url, MyWeather2Callback callback) {
        Downloader.loadJson(url, new MyWeather2ResponseHandler(this, callback));
    }

    final MyWeather2Result parseResponse(JSONObject jsonRoot) throws JSONException {
        // Only the first entry of the current-weather array is read; a missing object, array or
        // entry throws JSONException, which the handler reports as an error.
        JSONObject jsonWeather = jsonRoot
                .getJSONObject("weather")
                .getJSONArray("curren_weather")
                .getJSONObject(0);

        MyWeather2Result result = new MyWeather2Result();
        result.metric = metric;
        result.weatherCode = jsonWeather.getInt("weather_code");
        result.weatherText = jsonWeather.getString("weather_text");

        result.temp = (float)jsonWeather.getDouble("temp");
        result.pressure = (float)jsonWeather.getDouble("pressure");
        result.humidity = (float)jsonWeather.getDouble("humidity");

        // wind is optional; the speed may be missing on its own,
        // the direction is read after it
        try {
            JSONObject jsonWind = jsonWeather
                    .getJSONArray("wind")
                    .getJSONObject(0);

            try {
                result.windSpeed = (float)jsonWind.getDouble("speed");
            } catch(Exception e) {
            }

            // If dir is missing, the outer catch drops only windDir, and a speed already read
            // stays set; if the wind array is missing, both stay null.
            result.windDir = jsonWind.getString("dir");
        } catch (Exception e) {
        }

        return result;
    }

    private boolean metric;

    private String userAccessCode;

    private static String urlTemplate = "https://www.myweather2.com/developer" +
            "/forecast.ashx" +
            "?uac={UAC}&output=json&query={QUERY}&temp_unit={TEMP_UNIT}&ws_unit={WS_UNIT}";
}
