/*
 * Runs one HTTP GET per call on the shared AsyncTask thread pool, reads the whole body into memory
 * on that worker thread, and turns it into a Bitmap, JSONObject or UTF-8 String according to the
 * callback interface passed. The worker returns that value or the Exception that stopped it;
 * onPostExecute, on the main thread, sends an Exception to onError and anything else to the
 * matching typed method.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL with an HTTP GET off the main thread, decodes it there as its callback takes it,
 * and answers on the main thread with the result or with the error that stopped it.
 */
public final class Downloader extends AsyncTask<String, Void, Object> {
    public interface Callback {
        void onError(Exception error);
    }

    public interface TextCallback extends Callback {
        void onText(String text);
    }

    public interface JsonCallback extends Callback {
        void onJson(JSONObject json);
    }

    public interface BitmapCallback extends Callback {
        void onBitmap(Bitmap bitmap);
    }

    private static final int TIMEOUT_MILLIS = 8000;

    /**
     * Its runtime type selects both the decoding in doInBackground and the dispatch in
     * onPostExecute, so the two instanceof chains must agree.
     */
    final Callback callback;

    private Downloader(Callback callback) {
        this.callback = callback;
    }

    public static void loadText(String url, TextCallback callback) {
        // THREAD_POOL_EXECUTOR lets downloads run in parallel instead of queuing on the serial
        // default executor.
        new Downloader(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    public static void loadJson(String url, JsonCallback callback) {
        new Downloader(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    public static void loadBitmap(String url, BitmapCallback callback) {
        new Downloader(callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    @Override
    protected Object doInBackground(String... url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url[0]).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int status = connection.getResponseCode();
            // Only 2xx statuses count as success; others become an IOException naming the status
            // and URL.
            if (status < 200 || status >= 300)
                throw new IOException("HTTP " + status + " for " + url[0]);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; )
                    body.write(buffer, 0, n);
            }
            if (callback instanceof BitmapCallback) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(body.toByteArray(), 0, body.size());
                // An undecodable body gives null, returned as an IOException so the caller hears
                // onError instead of getting a null bitmap.
                return bitmap != null ? bitmap : new IOException("Not an image: " + url[0]);
            }
            return callback instanceof JsonCallback ? new JSONObject(body.toString("UTF-8")) : body.toString("UTF-8");
        } catch (Exception error) {
            // Returning the exception instead of throwing carries it to the main thread.
            return error;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result instanceof Exception)
            callback.onError((Exception) result);
        else if (callback instanceof BitmapCallback)
            ((BitmapCallback) callback).onBitmap((Bitmap) result);
        else if (callback instanceof JsonCallback)
            ((JsonCallback) callback).onJson((JSONObject) result);
        else
            ((TextCallback) callback).onText((String) result);
    }
}
