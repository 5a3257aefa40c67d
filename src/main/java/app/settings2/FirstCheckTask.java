/*
 * A background task that sets the engine's lowBattery flag. batteryCheckRunning stays true from
 * the start of the work until onPostExecute, so refreshDataIfDue does not start another check in
 * that time.
 */
package app.settings2;

import android.os.AsyncTask;

class FirstCheckTask extends AsyncTask<String, Void, String> {
    final WeatherWallpaperEngine engine;

    FirstCheckTask(WeatherWallpaperEngine engine) {
        super();
        this.engine = engine;
    }

    @Override
    protected String doInBackground(String... params) {
        engine.batteryCheckRunning = true;
        // For example, with a threshold of 15, a battery at 14 percent gives true and one at 15
        // gives false, unless the developer override is on.
        engine.lowBattery = SettingsBase.devLowBatteryEnabled || (engine.device.getBatteryPercent() < engine.settings.lowBatteryPercentage);
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        engine.batteryCheckRunning = false;
        cancel(false);
    }
}
