// Stand-in for the app-theme-engine's colour config (com.afollestad.appthemeengine.Config), which
// no registry serves: accentColor(ctx, key) and textColorPrimary(ctx, key) give the key's colours.
// Keys: "dark_theme", "light_theme".
package com.afollestad.appthemeengine;

import android.content.Context;

public final class Config {

    private Config() {
    }

    static boolean isDark(String key) {
        return "dark_theme".equals(key);
    }

    /** Accent colour of the theme key. */
    public static int accentColor(Context context, String key) {
        return isDark(key) ? 0xFFFF8A65 : 0xFFFF5722;
    }

    /** Primary text colour of the theme key. */
    public static int textColorPrimary(Context context, String key) {
        return isDark(key) ? 0xFFFFFFFF : 0xDE000000;
    }

    /** Background colour of the theme key. */
    static int background(String key) {
        return isDark(key) ? 0xFF121212 : 0xFFFAFAFA;
    }
}
