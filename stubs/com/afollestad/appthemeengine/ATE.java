// Stand-in for the app-theme-engine's entry point (com.afollestad.appthemeengine.ATE), which no
// registry serves. apply(fragment, key) applies the key's background colour to the fragment's view
// and its text colour to the TextViews the view holds now.
package com.afollestad.appthemeengine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public final class ATE {

    private ATE() {
    }

    public static void apply(Fragment fragment, String key) {
        View root = fragment.getView();
        if (root == null) {
            return;
        }
        root.setBackgroundColor(Config.background(key));
        applyText(root, Config.textColorPrimary(fragment.getContext(), key));
    }

    /** Rows of lists are coloured by their adapters, so lists are left alone. */
    private static void applyText(View view, int color) {
        if (view instanceof RecyclerView) {
            return;
        }
        if (view instanceof TextView && !(view instanceof Button)) {
            ((TextView) view).setTextColor(color);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyText(group.getChildAt(i), color);
            }
        }
    }
}
