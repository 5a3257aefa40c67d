package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches a URL with an HTTP GET off the main thread and answers on the main thread, with the
 * result or with the error that stopped it.
 */
public final class Downloader {
    public interface TextCallback {
        void onText(String text);
        void onError(Exception error);
    }

    public interface JsonCallback {
        void onJson(JSONObject json);
        void onError(Exception error);
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
        void onError(Exception error);
    }

    private interface Decoder<T> {
        T decode(byte[] body) throws Exception;
    }

    private interface Receiver<T> {
        void receive(T result);
    }

    private static final int TIMEOUT_MILLIS = 8000;
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainThread = new Handler(Looper.getMainLooper());

    private Downloader() {
    }

    public static void loadText(String url, final TextCallback callback) {
        load(url, body -> new String(body, StandardCharsets.UTF_8), callback::onText, callback::onError);
    }

    public static void loadJson(String url, final JsonCallback callback) {
        load(url, body -> new JSONObject(new String(body, StandardCharsets.UTF_8)), callback::onJson, callback::onError);
    }

    public static void loadBitmap(String url, final BitmapCallback callback) {
        load(url, body -> {
            Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
            if (bitmap == null)
                throw new IOException("Not an image: " + url);
            return bitmap;
        }, callback::onBitmap, callback::onError);
    }

    private static <T> void load(String url, Decoder<T> decoder, Receiver<T> onResult, Receiver<Exception> onError) {
        executor.execute(() -> {
            try {
                T result = decoder.decode(fetch(url));
                mainThread.post(() -> onResult.receive(result));
            } catch (Exception error) {
                mainThread.post(() -> onError.receive(error));
            }
        });
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300)
                throw new IOException("HTTP " + status + " for " + url);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; )
                    out.write(buffer, 0, n);
                return out.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}
