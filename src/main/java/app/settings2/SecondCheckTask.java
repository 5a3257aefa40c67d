/*
 * A background task that sets the engine's listeningMusic flag from the developer override or from
 * the device's music playback. musicCheckRunning stays true until onPostExecute, so
 * refreshDataIfDue skips starting another check meanwhile.
 */
package app.settings2;

import android.os.AsyncTask;

class SecondCheckTask extends AsyncTask<String, Void, String> {
    final WeatherWallpaperEngine engine;

    SecondCheckTask(WeatherWallpaperEngine engine) {
        super();
        this.engine = engine;
    }

    @Override
    protected String doInBackground(String... params) {
        engine.musicCheckRunning = true;
        engine.listeningMusic = SettingsBase.devListenMusicEnabled || engine.device.isMusicPlaying();
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        engine.musicCheckRunning = false;
        cancel(false);
    }
}
