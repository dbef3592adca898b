package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.melmelor.music.R;
import com.melmelor.music.models.ApiConfig;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The app config (ApiConfig) as last fetched with getApikey and saved here; before the first
 * fetch, the default config shipped with the app (res/raw/default_config.json). Also the UI
 * settings of the browse and playlist screens. Everything lives in the default SharedPreferences.
 */
public class ConfigManager {
    public static final String KEY_CONFIG = "api_config";
    public static final String KEY_ALBUMS_GRID = "albums_grid";
    public static final String KEY_ARTISTS_GRID = "artists_grid";
    public static final String KEY_RECREATE_NEEDED = "recreate_needed";
    public static final String KEY_VIEW_MODE = "playlist_view_mode";
    public static final String KEY_RECENT_MODE = "playlist_recent_mode";

    private static ConfigManager instance;

    private final Context context;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private String cachedJson;
    private ApiConfig cachedConfig;

    private ConfigManager(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static synchronized ConfigManager getInstance(Context context) {
        // The application context outlives the screens, so the static instance keeps no activity
        // alive.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different application context, such as a new test application, gets a fresh instance
        // bound to it.
        if (instance == null || instance.context != app) {
            instance = new ConfigManager(app);
        }
        return instance;
    }

    /** Saves a fetched config; a null config (no body) keeps the current one. */
    public void saveConfig(ApiConfig config) {
        if (config != null) {
            // apply() changes the in-memory preferences at once, so the next getConfig already
            // sees the new config.
            prefs.edit().putString(KEY_CONFIG, gson.toJson(config)).apply();
        }
    }

    /**
     * Parses only when the stored JSON text has changed. Otherwise every caller gets the same
     * ApiConfig object, so a change one caller makes is seen by the others.
     */
    public synchronized ApiConfig getConfig() {
        String json = prefs.getString(KEY_CONFIG, null);
        if (json == null) {
            // Until a config is saved, the shipped default is read from the resource on every
            // call.
            json = defaultConfigJson();
        }
        if (cachedConfig == null || !json.equals(cachedJson)) {
            cachedConfig = gson.fromJson(json, ApiConfig.class);
            cachedJson = json;
        }
        return cachedConfig;
    }

    public ApiConfig.Endpoints getEndpoints() {
        return getConfig().getEndpoints();
    }

    private String defaultConfigJson() {
        try (InputStream in = context.getResources().openRawResource(R.raw.default_config)) {
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[2048];
            InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            // A read of -1 (end of stream) ends the loop.
            for (int n; (n = reader.read(buf)) > 0; ) {
                sb.append(buf, 0, n);
            }
            return sb.toString();
        } catch (Exception e) {
            // Turned into an unchecked exception, so getConfig never returns a null config.
            throw new IllegalStateException("default config missing", e);
        }
    }

    public boolean isAlbumsGrid() {
        // The default is a grid for albums and a list for artists.
        return prefs.getBoolean(KEY_ALBUMS_GRID, true);
    }

    public boolean isArtistsGrid() {
        return prefs.getBoolean(KEY_ARTISTS_GRID, false);
    }

    public boolean isRecreateNeeded() {
        return prefs.getBoolean(KEY_RECREATE_NEEDED, false);
    }

    public void setRecreateNeeded(boolean recreateNeeded) {
        prefs.edit().putBoolean(KEY_RECREATE_NEEDED, recreateNeeded).apply();
    }

    /** Playlist screen layout: 1 list, 2 grid. */
    public int getViewMode() {
        // Nothing saved gives 1, the list layout.
        return prefs.getInt(KEY_VIEW_MODE, 1);
    }

    /** Whether the playlist screen shows the recently played list as its first row. */
    public boolean isRecentMode() {
        return prefs.getBoolean(KEY_RECENT_MODE, true);
    }
}
