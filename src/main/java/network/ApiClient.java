package network;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.melmelor.music.MelmeLorApplication;
import com.melmelor.music.R;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients for the remote music API and the app's own ("local") server. The base URLs are
 * read from the default SharedPreferences keys "api_base_url" and "local_base_url" on every call;
 * their defaults are string resources pointing at this machine. Callbacks run on the main looper.
 */
public class ApiClient {
    public static final String PREF_API_BASE_URL = "api_base_url";
    public static final String PREF_LOCAL_BASE_URL = "local_base_url";

    /**
     * Each client is cached for its base URL. Both getters are synchronized, so a check and a
     * rebuild never interleave.
     */
    private static Retrofit remote;
    private static Retrofit local;

    /**
     * Rebuilds the client whenever the saved base URL differs from the one it was built with, so a
     * changed setting applies on the next call without a restart.
     */
    public static synchronized Retrofit getClient() {
        String url = baseUrl(PREF_API_BASE_URL, R.string.default_api_base_url);
        if (remote == null || !remote.baseUrl().toString().equals(url)) {
            remote = build(url);
        }
        return remote;
    }

    public static synchronized Retrofit getLocalClient() {
        String url = baseUrl(PREF_LOCAL_BASE_URL, R.string.default_local_base_url);
        if (local == null || !local.baseUrl().toString().equals(url)) {
            local = build(url);
        }
        return local;
    }

    private static String baseUrl(String key, int defaultRes) {
        Context context = MelmeLorApplication.getInstance();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String url = prefs.getString(key, context.getString(defaultRes));
        // Retrofit rejects a base URL that does not end in "/", so a saved value without one still
        // works.
        return url.endsWith("/") ? url : url + "/";
    }

    private static Retrofit build(String url) {
        // Retrofit delivers enqueue callbacks through this executor, so they run on the UI thread
        // and may touch views.
        final Handler main = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(main::post)
                .build();
    }
}
