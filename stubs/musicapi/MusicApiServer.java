/*
 * STAND-IN for the two music servers the app talks to through network.ApiClient: the remote music
 * API (JSON: headers + results) and the app's own "local" server (config, local song
 * list, local newest/trending). Both are served by this one small HTTP server on loopback
 * (com.sun.net.httpserver), computing every answer from stubs/musicapi/catalog.json and serving the
 * placeholder media next to it (solid-colour PNG covers, GIF banners, short WAV tones).
 *
 * Remote API (paths relative to the base URL; the endpoint names come from the config):
 *   GET tracks?offset=N[&limit=L][&album_id=A][&artist_id=R]   songs paged by offset (10 a page)
 *   GET tracks/newest, tracks/trending                           10 newest / most played songs
 *   GET albums?offset=N[&limit=L][&artist_id=R]                  albums paged by offset
 *   GET albums/recent                                            6 newest albums
 *   GET artists?offset=N[&limit=L], artists/popular              artists paged by offset / by plays
 * Local server:
 *   GET local/apikey?package=..&version=..&android_id=..         the ApiConfig JSON
 *   GET local/songs?page=P                                       local songs, 10 a page; past the
 *                                                                end headers.code is 1
 *   GET local/newest, local/trending
 * Files: media/<name>, audio/<songId>.wav, promo/<name> (the ad banner's click target, a tiny page).
 * A bad offset/page answers headers.code 2; an unknown path answers HTTP 404.
 *
 * Start: MusicApiServer.start(port) (0 = a free port), url(), stop(); or main([port]).
 * The data directory is the system property "musicapi.dir", else stubs/musicapi under the working
 * directory (the repository).
 */
package musicapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Every request goes through handle. It first logs the raw URI under the instance lock, then
 * serves media, audio and promo paths straight from disk or a fixed page, and otherwise asks
 * answer for a headers-plus-results envelope; any exception becomes HTTP 500. Song, album and
 * artist rows are built fresh from the catalog on each call, with links that carry the bound port,
 * and each artist's plays are summed from its songs every time. The config overrides and the
 * request log share the instance lock, while the page size is volatile and read without it.
 */
public class MusicApiServer {
    public static final int PAGE_SIZE = 10;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final File dir;
    private final JsonObject catalog;
    private final Map<String, JsonElement> configOverrides = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private volatile int pageSize = PAGE_SIZE;

    private MusicApiServer(int port) throws IOException {
        String prop = System.getProperty("musicapi.dir");
        dir = prop != null ? new File(prop) : new File("stubs/musicapi");
        catalog = GSON.fromJson(new String(Files.readAllBytes(new File(dir, "catalog.json").toPath()),
                StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "music-api");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public static MusicApiServer start(int port) throws IOException {
        return new MusicApiServer(port);
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** Overrides one field of the served config (e.g. "native_ads_item_count", 3). */
    public synchronized MusicApiServer setConfig(String key, Object value) {
        configOverrides.put(key, GSON.toJsonTree(value));
        return this;
    }

    /** Page size of the offset-paged lists (tracks, albums, artists) when no limit is asked; 10. */
    public MusicApiServer setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /** The config exactly as getApikey answers it (JSON). */
    public synchronized String configJson() {
        return GSON.toJson(config());
    }

    /** Paths with query of every request so far, in order. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public static void main(String[] args) throws Exception {
        MusicApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Music API stand-in listening on " + s.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            synchronized (this) {
                requests.add(ex.getRequestURI().toString());
            }
            if (path.startsWith("media/")) {
                file(ex, new File(dir, path), path);
                return;
            }
            if (path.startsWith("audio/") && path.endsWith(".wav")) {
                JsonObject song = byId("songs", path.substring(6, path.length() - 4));
                if (song == null) {
                    send(ex, 404, "text/plain", "no such song".getBytes(StandardCharsets.UTF_8));
                } else {
                    file(ex, new File(dir, song.get("audio").getAsString()), ".wav");
                }
                return;
            }
            if (path.startsWith("promo/")) {
                send(ex, 200, "text/html", "<html><body>Promo</body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement answer = answer(path, q);
            if (answer == null) {
                send(ex, 404, "text/plain", ("unknown path " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonElement answer(String path, Map<String, String> q) {
        switch (path) {
            case "local/apikey":
                return config();
            case "tracks":
                return paged(songs(s -> matches(s, "album_id", q) && matches(s, "artist_id", q)),
                        q.get("offset"), limit(q));
            case "tracks/newest":
            case "local/newest":
                return envelope(0, "", top(songs(s -> path.startsWith("tracks") || isLocal(s)), "releasedate", 10));
            case "tracks/trending":
            case "local/trending":
                return envelope(0, "", top(songs(s -> path.startsWith("tracks") || isLocal(s)), "plays", 10));
            case "local/songs":
                Integer page = number(q.get("page"));
                if (page == null) {
                    return envelope(2, "bad page", new ArrayList<>());
                }
                List<JsonObject> local = songs(this::isLocal);
                if (page * PAGE_SIZE >= local.size()) {
                    return envelope(1, "no more songs on page " + page, new ArrayList<>());
                }
                return envelope(0, "", local.subList(page * PAGE_SIZE, Math.min(local.size(), (page + 1) * PAGE_SIZE)));
            case "albums":
                return paged(albums(a -> matches(a, "artist_id", q)), q.get("offset"), limit(q));
            case "albums/recent":
                return envelope(0, "", top(albums(a -> true), "releasedate", 6));
            case "artists":
                return paged(artists(), q.get("offset"), limit(q));
            case "artists/popular":
                return envelope(0, "", top(artists(), "plays", 4));
            default:
                return null;
        }
    }

    private synchronized JsonObject config() {
        JsonObject c = catalog.getAsJsonObject("config").deepCopy();
        for (Map.Entry<String, JsonElement> e : configOverrides.entrySet()) {
            c.add(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, JsonElement> e : c.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()) {
                c.addProperty(e.getKey(), e.getValue().getAsString().replace("{base}", url()));
            }
        }
        return c;
    }

    // ---- catalogue views ----------------------------------------------------------------------

    private List<JsonObject> songs(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("songs")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject album = byId("albums", s.get("album_id").getAsString());
            JsonObject artist = byId("artists", album.get("artist_id").getAsString());
            String id = s.get("id").getAsString();
            JsonObject r = new JsonObject();
            r.addProperty("id", id);
            r.addProperty("name", s.get("name").getAsString());
            r.addProperty("duration", s.get("duration").getAsInt());
            r.addProperty("artist_id", artist.get("id").getAsString());
            r.addProperty("artist_name", artist.get("name").getAsString());
            r.addProperty("artist_idstr", artist.get("idstr").getAsString());
            r.addProperty("album_name", album.get("name").getAsString());
            r.addProperty("album_id", album.get("id").getAsString());
            r.addProperty("license_ccurl", "https://creativecommons.org/licenses/by/3.0/");
            r.addProperty("position", s.get("position").getAsInt());
            r.addProperty("releasedate", album.get("releasedate").getAsString());
            r.addProperty("album_image", url() + album.get("image").getAsString());
            r.addProperty("audio", url() + "audio/" + id + ".wav");
            r.addProperty("audiodownload", url() + "audio/" + id + ".wav");
            r.addProperty("prourl", "");
            r.addProperty("shorturl", url() + "s/" + id);
            r.addProperty("shareurl", url() + "track/" + id);
            r.addProperty("image", url() + album.get("image").getAsString());
            r.addProperty("plays", s.get("plays").getAsInt());
            r.addProperty("local", s.get("local").getAsBoolean());
            if (filter.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    private List<JsonObject> albums(Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("albums")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject artist = byId("artists", a.get("artist_id").getAsString());
            JsonObject r = new JsonObject();
            r.addProperty("id", a.get("id").getAsString());
            r.addProperty("name", a.get("name").getAsString());
            r.addProperty("releasedate", a.get("releasedate").getAsString());
            r.addProperty("artist_id", artist.get("id").getAsString());
            r.addProperty("artist_name", artist.get("name").getAsString());
            r.addProperty("image", url() + a.get("image").getAsString());
            if (filter.test(r)) {
                out.add(r);
            }
        }
        return out;
    }

    private List<JsonObject> artists() {
        List<JsonObject> all = songs(s -> true);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("artists")) {
            JsonObject a = e.getAsJsonObject();
            String id = a.get("id").getAsString();
            int plays = 0;
            for (JsonObject s : all) {
                if (s.get("artist_id").getAsString().equals(id)) {
                    plays += s.get("plays").getAsInt();
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", id);
            r.addProperty("name", a.get("name").getAsString());
            r.addProperty("image", url() + a.get("image").getAsString());
            r.addProperty("plays", plays);
            out.add(r);
        }
        return out;
    }

    private JsonObject byId(String kind, String id) {
        for (JsonElement e : catalog.getAsJsonArray(kind)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private boolean isLocal(JsonObject song) {
        return song.get("local").getAsBoolean();
    }

    private static boolean matches(JsonObject row, String key, Map<String, String> q) {
        return !q.containsKey(key) || row.get(key).getAsString().equals(q.get(key));
    }

    private static List<JsonObject> top(List<JsonObject> rows, String key, int n) {
        rows.sort(Comparator.comparing((JsonObject r) -> r.get(key).getAsString().length())
                .thenComparing(r -> r.get(key).getAsString()).reversed());
        return rows.subList(0, Math.min(n, rows.size()));
    }

    private static JsonObject paged(List<JsonObject> rows, String offsetText, int limit) {
        Integer offset = offsetText == null ? Integer.valueOf(0) : number(offsetText);
        if (offset == null || limit <= 0) {
            return envelope(2, "bad offset or limit", new ArrayList<>());
        }
        int from = Math.min(offset, rows.size());
        return envelope(0, "", rows.subList(from, Math.min(rows.size(), from + limit)));
    }

    private int limit(Map<String, String> q) {
        Integer l = q.containsKey("limit") ? number(q.get("limit")) : Integer.valueOf(pageSize);
        return l == null ? -1 : l;
    }

    private static Integer number(String s) {
        try {
            int n = Integer.parseInt(s.trim());
            return n < 0 ? null : n;
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject envelope(int code, String error, List<JsonObject> results) {
        JsonObject headers = new JsonObject();
        headers.addProperty("status", code == 0 ? "success" : "failed");
        headers.addProperty("code", code);
        headers.addProperty("error_message", error);
        headers.addProperty("warnings", "");
        headers.addProperty("results_count", results.size());
        JsonArray arr = new JsonArray();
        for (JsonObject r : results) {
            arr.add(r);
        }
        JsonObject o = new JsonObject();
        o.add("headers", headers);
        o.add("results", arr);
        return o;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    q.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static void file(HttpExchange ex, File f, String name) throws IOException {
        if (!f.isFile() || f.getPath().contains("..")) {
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif"
                : name.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }
}
