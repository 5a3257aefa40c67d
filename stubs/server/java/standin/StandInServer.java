// Stand-in for the outside servers the app calls and that can't be reached from here: the three
// weather services (Weather Unlocked, MyWeather2, OpenWeatherMap), their icon images, the store's
// app pages and a migration-check URL. It is an HTTP proxy on this machine: the JVM's standard
// proxy settings (http.proxyHost/Port, https.proxyHost/Port) send the app's fixed URLs here; https
// is answered after CONNECT with the certificate in target/standin.jks, which the test JVM trusts.
// Weather answers come from the table of places that the run gives it, for the coordinates, units
// and key in each request.
package standin;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class StandInServer implements AutoCloseable {
    /** A place in the weather table. Condition is one of clear, rain, storm, snow, fog. */
    public static class Place {
        final String name, country, condition;
        final double lat, lon, tempC, humidity;

        public Place(String name, String country, double lat, double lon, String condition, double tempC, double humidity) {
            if (!CONDITIONS.containsKey(condition))
                throw new IllegalArgumentException("Unknown condition: " + condition);
            this.name = name;
            this.country = country;
            this.lat = lat;
            this.lon = lon;
            this.condition = condition;
            this.tempC = tempC;
            this.humidity = humidity;
        }
    }

    /** Per condition: Weather Unlocked / MyWeather2 code, OpenWeatherMap id, its icon, and text. */
    private static final Map<String, Object[]> CONDITIONS = new HashMap<>();
    static {
        CONDITIONS.put("clear", new Object[] { 0, 800, "01d", "clear sky", 0xFFFFD700 });
        CONDITIONS.put("rain", new Object[] { 61, 501, "10d", "moderate rain", 0xFF1E50C8 });
        CONDITIONS.put("storm", new Object[] { 29, 211, "11d", "thunderstorm", 0xFF503070 });
        CONDITIONS.put("snow", new Object[] { 71, 601, "13d", "snow", 0xFFFFFFFF });
        CONDITIONS.put("fog", new Object[] { 45, 741, "50d", "fog", 0xFFA0A0A0 });
    }

    private final List<Place> places = new ArrayList<>();
    private final Set<String> down = new HashSet<>();
    private final Set<String> malformed = new HashSet<>();
    private final Map<String, String> storeVersions = new HashMap<>();
    private final Map<String, String> migrations = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final ServerSocket socket;
    private final SSLContext tls;

    /** Listens on the given port of the loopback address (0 picks a free one). */
    public StandInServer(int port, String keyStore, char[] password) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, password);
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, password);
        tls = SSLContext.getInstance("TLS");
        tls.init(factory.getKeyManagers(), null, null);
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "stand-in server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    /** Points this JVM's http and https proxy settings at the server. */
    public void useAsProxy() {
        for (String scheme : new String[] { "http", "https" }) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(getPort()));
        }
    }

    public synchronized void addPlace(Place place) {
        places.add(place);
    }

    /** Reads places from lines "name;country;lat;lon;condition;tempC;humidity" ('#' starts a comment). */
    public void loadPlaces(String file) throws IOException {
        for (String line : Files.readAllLines(Paths.get(file))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#"))
                continue;
            String[] f = line.split(";");
            addPlace(new Place(f[0], f[1], Double.parseDouble(f[2]), Double.parseDouble(f[3]), f[4], Double.parseDouble(f[5]), Double.parseDouble(f[6])));
        }
    }

    /** A provider that is down answers 503. Providers: weatherunlocked, myweather2, openweathermap. */
    public synchronized void setDown(String provider, boolean isDown) {
        if (isDown) down.add(provider); else down.remove(provider);
    }

    /** A malformed provider answers 200 with JSON that lacks its weather fields. */
    public synchronized void setMalformed(String provider, boolean isMalformed) {
        if (isMalformed) malformed.add(provider); else malformed.remove(provider);
    }

    /** The store page of the package shows this version. */
    public synchronized void setStoreVersion(String packageName, String version) {
        storeVersions.put(packageName, version);
    }

    /** http://migration.standin/check?id=PACKAGE answers the package that replaces it. */
    public synchronized void setMigration(String packageName, String newPackageName) {
        migrations.put(packageName, newPackageName);
    }

    /** Forgets the places, provider states, store pages, migrations and requests. */
    public synchronized void reset() {
        places.clear();
        down.clear();
        malformed.clear();
        storeVersions.clear();
        migrations.clear();
        requests.clear();
    }

    /** The URLs requested so far, in order. */
    public synchronized List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread worker = new Thread(() -> serve(client), "stand-in request");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket client) {
        try (Socket plain = client) {
            InputStream in = plain.getInputStream();
            // Only the request line is used. Headers are skipped, a request body is never read,
            // and each connection gets one answer and is then closed, which is far less than a
            // real web server does.
            String[] request = readLine(in).split(" ");
            readHeaders(in);
            if (request[0].equals("CONNECT")) {
                String host = request[1].split(":")[0];
                plain.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                plain.getOutputStream().flush();
                try (SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(plain, host, plain.getPort(), false)) {
                    secure.setUseClientMode(false);
                    InputStream tlsIn = secure.getInputStream();
                    String[] inner = readLine(tlsIn).split(" ");
                    readHeaders(tlsIn);
                    answer(URI.create("https://" + host + inner[1]), secure.getOutputStream());
                }
            } else {
                answer(URI.create(request[1]), plain.getOutputStream());
            }
        } catch (Exception e) {
            // The client went away; nothing to answer.
        }
    }

    private void answer(URI uri, OutputStream out) throws IOException {
        synchronized (this) {
            requests.add(uri.toString());
        }
        Map<String, String> query = parseQuery(uri.getRawQuery());
        String host = uri.getHost(), path = uri.getPath();
        Object[] reply;
        if (host.equals("api.weatherunlocked.com") && path.startsWith("/api/current/"))
            reply = weather("weatherunlocked", hasKeys(query, "app_id", "app_key"), path.substring("/api/current/".length()), query);
        else if (host.equals("www.myweather2.com") && path.equals("/developer/forecast.ashx"))
            reply = weather("myweather2", hasKeys(query, "uac"), query.get("query"), query);
        else if (host.equals("api.openweathermap.org") && path.equals("/data/2.5/weather"))
            reply = weather("openweathermap", hasKeys(query, "appid"), query.get("lat") + "," + query.get("lon"), query);
        else if ((host.equals("openweathermap.org") && path.startsWith("/img/w/")) || (host.equals("www.weatherunlocked.com") && path.startsWith("/Images/icons/1/")))
            reply = icon(path.substring(path.lastIndexOf('/') + 1));
        else if (host.equals("play.google.com") && path.equals("/store/apps/details"))
            reply = storePage(query.get("id"));
        else if (host.equals("migration.standin") && path.equals("/check"))
            reply = migration(query.get("id"));
        else
            reply = new Object[] { 404, "text/plain", "Not found" };
        byte[] body = reply[2] instanceof byte[] ? (byte[]) reply[2] : ((String) reply[2]).getBytes(StandardCharsets.UTF_8);
        out.write(("HTTP/1.1 " + reply[0] + " Stand-in\r\nContent-Type: " + reply[1] + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        out.write(body);
        out.flush();
    }

    private synchronized Object[] weather(String provider, boolean hasKey, String latLon, Map<String, String> query) {
        // Any non-empty key passes here. The real services check the key itself, so a key they
        // would refuse still gets weather from this stub.
        if (!hasKey)
            return new Object[] { 401, "application/json", "{\"error\":\"missing or invalid key\"}" };
        if (down.contains(provider))
            return new Object[] { 503, "text/plain", "Service unavailable" };
        if (malformed.contains(provider))
            return new Object[] { 200, "application/json", "{\"unexpected\":true}" };
        String[] coords = latLon == null ? new String[0] : latLon.split(",");
        // Weather comes from the nearest table place however far away it lies, and with no places
        // loaded the reply is 400. The real services report the weather at the coordinates asked
        // for.
        Place place = coords.length == 2 ? nearest(Double.parseDouble(coords[0]), Double.parseDouble(coords[1])) : null;
        if (place == null)
            return new Object[] { 400, "application/json", "{\"error\":\"no weather for this query\"}" };
        Object[] c = CONDITIONS.get(place.condition);
        double f = place.tempC * 9 / 5 + 32;
        String json;
        if (provider.equals("weatherunlocked")) {
            // Pressure, wind and cloud are fixed, and feels-like equals the temperature, whereas
            // Weather Unlocked itself reports measured values.
            json = String.format(Locale.US, "{\"lat\":%s,\"lon\":%s,\"wx_code\":%d,\"wx_desc\":\"%s\",\"wx_icon\":\"%s.gif\","
                    + "\"temp_c\":%.1f,\"temp_f\":%.1f,\"feelslike_c\":%.1f,\"feelslike_f\":%.1f,\"humid_pct\":%.1f,"
                    + "\"slp_mb\":1013.0,\"slp_in\":29.9,\"windspd_kmh\":10.0,\"windspd_mph\":6.2,\"winddir_deg\":180.0,\"cloudtotal_pct\":40.0}",
                    coords[0], coords[1], (Integer) c[0], c[3], c[2], place.tempC, f, place.tempC, f, place.humidity);
        } else if (provider.equals("myweather2")) {
            boolean celsius = !"f".equals(query.get("temp_unit"));
            // Pressure and wind are fixed here rather than measured.
            json = String.format(Locale.US, "{\"weather\":{\"curren_weather\":[{\"weather_code\":%d,\"weather_text\":\"%s\",\"temp\":%.1f,"
                    + "\"pressure\":1013,\"humidity\":%.1f,\"wind\":[{\"speed\":10,\"dir\":\"S\"}]}]}}",
                    (Integer) c[0], c[3], celsius ? place.tempC : f, place.humidity);
        } else {
            String units = query.get("units");
            double temp = "metric".equals(units) ? place.tempC : "imperial".equals(units) ? f : place.tempC + 273.15;
            // Wind, clouds, pressure, sunrise and sunset are fixed, and the low and high are just
            // one degree under and over the temperature, unlike OpenWeatherMap's measured values.
            json = String.format(Locale.US, "{\"coord\":{\"lat\":%s,\"lon\":%s},\"weather\":[{\"id\":%d,\"main\":\"%s\",\"description\":\"%s\",\"icon\":\"%s\"}],"
                    + "\"main\":{\"temp\":%.2f,\"temp_min\":%.2f,\"temp_max\":%.2f,\"pressure\":1013,\"humidity\":%.1f},"
                    + "\"wind\":{\"speed\":3.0,\"deg\":180},\"clouds\":{\"all\":40},\"sys\":{\"country\":\"%s\",\"sunrise\":1700000000,\"sunset\":1700040000},\"name\":\"%s\"}",
                    coords[0], coords[1], (Integer) c[1], place.condition, c[3], c[2], temp, temp - 1, temp + 1, place.humidity, place.country, place.name);
        }
        return new Object[] { 200, "application/json", json };
    }

    private Place nearest(double lat, double lon) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place place : places) {
            double distance = Math.hypot(place.lat - lat, place.lon - lon);
            if (distance < bestDistance) {
                best = place;
                bestDistance = distance;
            }
        }
        return best;
    }

    /** A small PNG in the colour of the condition whose icon name it is (grey for others). */
    private Object[] icon(String file) throws IOException {
        int colour = 0xFF808080;
        for (Object[] c : CONDITIONS.values())
            if (file.startsWith((String) c[2]))
                colour = (Integer) c[4];
        // Every icon is a plain 16x16 square in the condition's colour, sent as PNG whatever the
        // file name's extension, never the provider's own picture.
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 16; y++)
            for (int x = 0; x < 16; x++)
                image.setRGB(x, y, colour);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Object[] { 200, "image/png", png.toByteArray() };
    }

    private synchronized Object[] storePage(String packageName) {
        String version = storeVersions.get(packageName);
        if (version == null)
            return new Object[] { 404, "text/html", "<html><body>Not found</body></html>" };
        // The page holds nothing but the version inside nested htlgb spans, much less than a real
        // Play Store page.
        return new Object[] { 200, "text/html", "<html><body><div>Additional Information</div><div>Current Version</div><span class=\"htlgb\"><div><span class=\"htlgb\">"
                + version + "</span></div></span></body></html>" };
    }

    private synchronized Object[] migration(String packageName) {
        String target = migrations.get(packageName);
        return target == null ? new Object[] { 404, "text/plain", "" } : new Object[] { 200, "text/plain", target };
    }

    private static boolean hasKeys(Map<String, String> query, String... names) {
        for (String name : names)
            if (query.get(name) == null || query.get(name).isEmpty())
                return false;
        return true;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null)
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        return query;
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int b; (b = in.read()) != -1 && b != '\n'; )
            if (b != '\r')
                line.append((char) b);
        return line.toString();
    }

    private static void readHeaders(InputStream in) throws IOException {
        while (!readLine(in).isEmpty()) {
            // Headers carry nothing the stand-in needs.
        }
    }
}
