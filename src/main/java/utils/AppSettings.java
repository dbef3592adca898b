package utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the app's look settings.
 */
public class AppSettings {

    private AppSettings() {
    }

    /** The theme-engine key of the chosen theme: "dark_theme" when the "dark_theme" setting is on. */
    public static String getThemeKey(Context context) {
        boolean dark = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("dark_theme", false);
        // A missing setting counts as off, so a fresh install gets "light_theme".
        return dark ? "dark_theme" : "light_theme";
    }
}
