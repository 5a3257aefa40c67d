/*
 * Requests current weather for a coordinate from OpenWeatherMap and maps the JSON reply to an
 * OpenWeatherMapResult. getCurrentWeather builds the URL and passes it to Downloader with an
 * OpenWeatherMapResponseHandler, which calls parseResponse and then the caller's callback.
 * Location, condition, temperature, pressure and humidity are required, and their absence fails
 * the whole parse; the other values stay null when missing.
 */
package app.weather;

import app.util.Downloader;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenWeatherMapProvider {
    public static class OpenWeatherMapResult {
        public boolean metric;

        public String country;
        public String cityName;

        public Float lat;
        public Float lon;

        public Integer weatherId;
        public String weatherMain;
        public String weatherDescription;
        public String iconUrl;

        public Float temp;
        public Float tempMin;
        public Float tempMax;

        public Float pressure;
        public Float humidity;

        public Date sunset;
        public Date sunrise;

        public Float windSpeed;
        public Float windDegree;
        public Integer cloudiness;
    }

    public interface OpenWeatherMapCallback {
        void onSuccess(OpenWeatherMapResult result);
        void onError(Exception e);
    }

    public OpenWeatherMapProvider(String apiKey, boolean metric) {
        this.apiKey = apiKey;
        this.metric = metric;
    }

    public void getCurrentWeather(double lat, double lon,
                                  OpenWeatherMapCallback callback) {
        // Example: lat 48.2 and lon 16.37 with metric set give &lat=48.2&lon=16.37&units=metric;
        // without metric no units parameter is sent. A null apiKey makes replace throw
        // NullPointerException.
        fetch(weatherUrl
                .replace("{API_KEY}", apiKey)
                .replace("{LAT}", "" + lat)
                .replace("{LONG}", "" + lon)
                + (metric ? metricSuffix : ""),
                callback);
    }

    private void fetch(String url, OpenWeatherMapCallback callback) {
        Downloader.loadJson(url, new OpenWeatherMapResponseHandler(this, callback));
    }

    final OpenWeatherMapResult parseResponse(JSONObject jsonRoot) throws JSONException {
        JSONObject jsonCoord = jsonRoot.getJSONObject("coord");
        JSONObject jsonSys = jsonRoot.getJSONObject("sys");
        // Only the first weather condition is used; an empty array, or a missing coord, sys or
        // main object, throws JSONException and the parse fails.
        JSONObject jsonWeather = jsonRoot.getJSONArray("weather").getJSONObject(0);
        JSONObject jsonMain = jsonRoot.getJSONObject("main");

        OpenWeatherMapResult result = new OpenWeatherMapResult();
        result.metric = metric;

        result.country = jsonSys.getString("country");
        result.cityName = jsonRoot.getString("name");

        result.lat = (float)jsonCoord.getDouble("lat");
        result.lon = (float)jsonCoord.getDouble("lon");

        result.weatherId = jsonWeather.getInt("id");
        result.weatherMain = jsonWeather.getString("main");
        result.weatherDescription = jsonWeather.getString("description");
        // The icon code fills the file name, so an icon code of 10d yields 10d.png under the image
        // path.
        result.iconUrl = iconUrlTemplate.replace("{FILENAME}",
                jsonWeather.getString("icon"));

        result.temp = (float)jsonMain.getDouble("temp");
        result.pressure = (float)jsonMain.getDouble("pressure");
        result.humidity = (float)jsonMain.getDouble("humidity");

        // Each optional value has its own try, so a missing min, max, sunrise or sunset leaves
        // only that one field null.
        try {
            result.tempMin = (float)jsonMain.getDouble("temp_min");
        } catch (Exception e) {
        }

        try {
            result.tempMax = (float)jsonMain.getDouble("temp_max");
        } catch (Exception e) {
        }

        try {
            // The reply gives seconds and Date takes milliseconds: 1600000000 becomes
            // 1600000000000; getLong returns a long, so the product does not overflow.
            result.sunrise = new Date(jsonSys.getLong("sunrise") * 1000);
        } catch (Exception e) {
        }

        try {
            result.sunset = new Date(jsonSys.getLong("sunset") * 1000);
        } catch (Exception e) {
        }

        // optional information
        try {
            JSONObject jsonWind = jsonRoot.getJSONObject("wind");

            try {
                result.windSpeed = (float)jsonWind.getDouble("speed");
            } catch(Exception e) {
            }

            // Degree is read after speed inside the same outer try, so a missing deg keeps a speed
            // already read, and a missing wind object leaves both null.
            result.windDegree = (float)jsonWind.getDouble("deg");
        } catch (Exception e) {
        }

        try {
            JSONObject jsonClouds = jsonRoot.getJSONObject("clouds");
            // A missing clouds object or all key leaves cloudiness null.
            result.cloudiness = jsonClouds.getInt("all");
        } catch (Exception e) {
        }

        return result;
    }

    private boolean metric;

    private String apiKey;

    private static String weatherUrl = "http://api.openweathermap.org/data" +
            "/2.5" +
            "/weather" +
            "?appid={API_KEY}" +
            "&lat={LAT}&lon={LONG}";
    private static String metricSuffix = "&units=metric";

    private static String iconUrlTemplate = "http://openweathermap.org/img/w/{FILENAME}.png";
}
