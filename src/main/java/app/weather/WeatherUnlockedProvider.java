/*
 * Fetches current conditions for a coordinate from Weather Unlocked and maps the flat JSON reply
 * to a WeatherUnlockedResult. getCurrentWeather fills the URL and hands it to Downloader with a
 * WeatherUnlockedResponseHandler, which calls parseResponse and then the caller's callback. The
 * metric flag does not change the request; it chooses which unit-suffixed keys are read and is
 * copied into the result.
 */
package app.weather;

import app.util.Downloader;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherUnlockedProvider {
    public static class WeatherUnlockedResult {
        public boolean metric;

        public Float latitude;
        public Float longitude;

        public Integer wxCode;
        public String  wxDescription;
        public String  iconUrl;

        public Float temp;
        public Float feelsLike;

        public Float pressure;
        public Float humidity;
        public Float dewPoint;

        public Float visibility;

        public Float windSpeed;
        public Float windDegree;

        public Float cloudCover;
    }

    public interface WeatherUnlockedCallback {
        void onSuccess(WeatherUnlockedResult result);
        void onError(Exception e);
    }

    public WeatherUnlockedProvider(String appId, String appKey, boolean metric) {
        this.appId = appId;
        this.appKey = appKey;
        this.metric = metric;
    }

    public void getCurrentWeather(double latitude, double longitude,
                                  WeatherUnlockedCallback callback) {
        // The query sits in the path, so latitude 40.7 and longitude -74.0 give
        // /api/current/40.7,-74.0; a null appId or appKey makes replace throw
        // NullPointerException.
        fetch(urlTemplate
                        .replace("{APP_ID}", appId)
                        .replace("{APP_KEY}", appKey)
                        .replace("{QUERY}", "" + latitude + "," + longitude),
                callback);
    }

    private void fetch(String url, WeatherUnlockedCallback callback) {
        Downloader.loadJson(url, new WeatherUnlockedResponseHandler(this, callback));
    }

    final WeatherUnlockedResult parseResponse(JSONObject jsonRoot) throws JSONException {
        WeatherUnlockedResult result = new WeatherUnlockedResult();
        result.metric = metric;

        result.latitude = (float) jsonRoot.getDouble("lat");
        result.longitude = (float) jsonRoot.getDouble("lon");

        result.wxCode = jsonRoot.getInt("wx_code");
        result.wxDescription = jsonRoot.getString("wx_desc");
        // The icon value is appended as the file name after the fixed icon path.
        result.iconUrl = iconUrlTemplate.replace("{FILENAME}",
                jsonRoot.getString("wx_icon"));

        // With metric set this reads temp_c, otherwise temp_f; a missing key throws JSONException
        // and the parse fails.
        result.temp = (float) jsonRoot.getDouble(metric ? "temp_c" : "temp_f");

        // this is actually sea-level pressure
        result.pressure = (float) jsonRoot.getDouble(metric ?
                "slp_mb" : "slp_in");
        // Location, code, description, icon, temperature, pressure and humidity are required; the
        // fields below are optional and stay null when absent.
        result.humidity = (float) jsonRoot.getDouble("humid_pct");

        try {
            result.feelsLike = (float) jsonRoot.getDouble(metric ?
                    "feelslike_c" : "feelslike_f");
        } catch(Exception e) {
        }

        try {
            result.dewPoint = (float) jsonRoot.getDouble(metric ?
                    "dewpoint_c" : "dewpoint_f");
        } catch(Exception e) {
        }

        try {
            result.visibility = (float) jsonRoot.getDouble(metric ?
                    "vis_km" : "vis_mi");
        } catch(Exception e) {
        }

        try {
            result.windSpeed = (float) jsonRoot.getDouble(metric ?
                    "windspd_kmh" : "windspd_mph");
        } catch(Exception e) {
        }

        // Both values share one try: a missing winddir_deg also skips cloudtotal_pct, while a
        // missing cloud value keeps the wind direction already read.
        try {
            result.windDegree = (float) jsonRoot.getDouble("winddir_deg");
            result.cloudCover = (float) jsonRoot.getDouble("cloudtotal_pct");
        } catch(Exception e) {
        }

        return result;
    }

    private boolean metric;

    private String appId;
    private String appKey;

    private static String urlTemplate = "http://api.weatherunlocked.com" +
            "/api" +
            "/current" +
            "/{QUERY}" +
            "?app_id={APP_ID}" +
            "&app_key={APP_KEY}";
    private static String iconUrlTemplate = "http://www.weatherunlocked.com" +
            "/Images" +
            "/icons" +
            "/1" +
            "/{FILENAME}";
}
