// Stand-in for the app-theme-engine's colour config (com.afollestad.appthemeengine.Config, shrunk
// to c_2 in the first commit), which no registry serves. Names kept as called: a(ctx, key) is the
// key's accent colour, w(ctx, key) its primary text colour. Keys: "dark_theme", "light_theme".
package com.afollestad.appthemeengine;

import android.content.Context;

public final class c_2 {

    private c_2() {
    }

    static boolean isDark(String key) {
        return "dark_theme".equals(key);
    }

    /** Accent colour of the theme key. */
    public static int a(Context context, String key) {
        return isDark(key) ? 0xFFFF8A65 : 0xFFFF5722;
    }

    /** Primary text colour of the theme key. */
    public static int w(Context context, String key) {
        return isDark(key) ? 0xFFFFFFFF : 0xDE000000;
    }

    /** Background colour of the theme key. */
    static int background(String key) {
        return isDark(key) ? 0xFF121212 : 0xFFFAFAFA;
    }
}
