/*
 * Player activity whose content fragment is picked at runtime from a saved id. The theme follows
 * the default preferences' dark_theme flag, while the toolbar, status bar and task values are
 * fixed constants. onCreate reads nowplaying_fragment_id from the private fragment_id preferences,
 * places the FragmentUtils result in the layout's container, and makes back finish the activity.
 * onResume rebuilds the activity once when ConfigManager reports a pending change.
 */
package com.melmelor.music.activities;

import utils.ConfigManager;
import utils.FragmentUtils;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.melmelor.music.R;

import theming.StatusBarCustomizer;
import theming.TaskCustomizer;
import theming.ThemeCustomizer;
import theming.ToolbarCustomizer;

/**
 * Hosts the now playing {@link Fragment} chosen through {@link FragmentUtils}.
 */
public class NowPlayingActivity extends BaseActivity
  implements ThemeCustomizer, StatusBarCustomizer, ToolbarCustomizer, TaskCustomizer {

  @Override
  public int getActivityTheme() {
    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(
      this);
    final boolean dark = preferences.getBoolean("dark_theme", false);
    return dark ? R.style.NowPlayingDark : R.style.NowPlayingLight;
  }

  @Override
  public int getToolbarMode() {
    return 2;
  }

  @Override
  public int getStatusBarColor() {
    return 0;
  }

  @Override
  public int getStatusBarMode() {
    return 0;
  }

  @Override
  public int getToolbarColor() {
    return Color.BLACK;
  }

  @Override
  public int getTaskColor() {
    return 0;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_now_playing);

    final SharedPreferences sharedPreferences
      = getSharedPreferences("fragment_id",
      MODE_PRIVATE);
    // When the key is absent the id falls back to player2.
    final String fragmentId
      = sharedPreferences.getString("nowplaying_fragment_id",
      "player2");
    final Fragment fragment = FragmentUtils.getFragment(fragmentId);

    // replace runs on every onCreate, including after recreate, so a newly built fragment takes
    // the container each time.
    getSupportFragmentManager().beginTransaction()
      .replace(R.id.fragment_now_playing, fragment)
      .commit();

    // Enabled from the start, so every back press finishes this activity.
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        finish();
      }
    };
    getOnBackPressedDispatcher().addCallback(callback);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (ConfigManager.getInstance(this).isRecreateNeeded()) {
      // The flag is cleared before recreate, so the rebuilt activity's onResume does not recreate
      // again.
      ConfigManager.getInstance(this).setRecreateNeeded(false);
      recreate();
    }
  }

}
