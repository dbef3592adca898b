package com.melmelor.music.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.melmelor.music.MusicPlayer;
import com.melmelor.music.MusicService;
import com.melmelor.music.R;
import com.melmelor.music.models.Album;
import com.melmelor.music.models.Artist;

import listeners.PageLoadListener;
import model.QueueItem;
import theming.StatusBarCustomizer;
import theming.TaskCustomizer;
import theming.ThemeCustomizer;
import theming.ToolbarCustomizer;
import utils.AlbumNavigator;

/**
 * Base of the app's screens: applies the theming a subclass asks for, binds the player, tells the
 * registered page when the playing song or the play state changes, and offers the shared actions
 * (loading dialog, click animation, download, album/artist pages, the song dialog).
 */
public class BaseActivity extends AppCompatActivity {

    /** Length of the click animation in ms. */
    static final int CLICK_ANIMATION_MS = 120;

    private PageLoadListener pageLoadListener;
    private ProgressDialog loadingDialog;
    private View clickedView;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives as long as the activity.
     * Broadcasts that arrive before setPageLoadListener are dropped.
     */
    private final BroadcastReceiver playbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (pageLoadListener != null) {
                pageLoadListener.refreshSongs();
            }
        }
    };

    /** Registers a receiver for the player's song and play-state broadcasts (app-internal). */
    public static void registerPlaybackReceiver(Context context, BroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter(MusicService.META_CHANGED);
        filter.addAction(MusicService.PLAYSTATE_CHANGED);
        // The receiver export flag exists from API 33. RECEIVER_NOT_EXPORTED accepts only this
        // app's own broadcasts; older versions take the plain registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * While the fragment is resumed, runs onChange on resume and whenever the playing song or the
     * play state changes.
     */
    public static void followPlayer(Fragment fragment, Runnable onChange) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onChange.run();
            }
        };
        // Register on resume and unregister on pause, so every unregister has a matching register
        // on the same activity. onChange also runs on resume to catch changes missed while paused.
        fragment.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                registerPlaybackReceiver(fragment.requireActivity(), receiver);
                onChange.run();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                fragment.requireActivity().unregisterReceiver(receiver);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be in place before any view is inflated.
        if (this instanceof ThemeCustomizer) {
            setTheme(((ThemeCustomizer) this).getActivityTheme());
        }
        super.onCreate(savedInstanceState);
        MusicPlayer.bindToService(this);
        registerPlaybackReceiver(this, playbackReceiver);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the subclass's onCreate has called setContentView, so findViewById can find
        // R.id.toolbar.
        applyColours();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(playbackReceiver);
        // Dismisses the dialog before the window goes, so it does not outlive the activity.
        hideLoading();
        super.onDestroy();
    }

    /** Mode 1 means light, 2 dark, 0 decides by the colour's luminance. */
    private static boolean isLight(int mode, int colour) {
        // A fully transparent colour counts as dark in mode 0. Alpha is forced to 0xFF so
        // luminance is judged on RGB only: white gives 1.0 (light), black gives 0.0 (dark).
        return mode == 1 || (mode == 0 && Color.alpha(colour) > 0
                && ColorUtils.calculateLuminance(colour | 0xFF000000) > 0.5);
    }

    private void applyColours() {
        if (this instanceof StatusBarCustomizer) {
            StatusBarCustomizer bar = (StatusBarCustomizer) this;
            getWindow().setStatusBarColor(bar.getStatusBarColor());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = getWindow().getDecorView();
                // Clear the light flag first so a dark colour undoes an earlier light one. All
                // other system UI flags are kept.
                int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                if (isLight(bar.getStatusBarMode(), bar.getStatusBarColor())) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                decor.setSystemUiVisibility(flags);
            }
        }
        View toolbarView = findViewById(R.id.toolbar);
        if (this instanceof ToolbarCustomizer && toolbarView instanceof Toolbar) {
            ToolbarCustomizer customizer = (ToolbarCustomizer) this;
            Toolbar toolbar = (Toolbar) toolbarView;
            toolbar.setBackgroundColor(customizer.getToolbarColor());
            int text = isLight(customizer.getToolbarMode(), customizer.getToolbarColor())
                    ? Color.BLACK : Color.WHITE;
            toolbar.setTitleTextColor(text);
            toolbar.setSubtitleTextColor(text);
        }
        // A task colour of 0 means none is set. Alpha is forced opaque, so 0x3F51B5 becomes
        // 0xFF3F51B5.
        if (this instanceof TaskCustomizer && ((TaskCustomizer) this).getTaskColor() != 0) {
            setTaskDescription(new ActivityManager.TaskDescription(null, null,
                    ((TaskCustomizer) this).getTaskColor() | 0xFF000000));
        }
    }

    /** The page whose rows follow the player (refreshSongs on song and play-state changes). */
    public void setPageLoadListener(PageLoadListener listener) {
        this.pageLoadListener = listener;
    }

    /**
     * What keeps a tapped song from playing now, or null. While the loading dialog shows, the
     * screen is busy and a tap does not start playback.
     */
    public Object getPlaybackBlocker() {
        // The dialog itself is returned as the blocker. It is null when no dialog exists or it is
        // hidden.
        return loadingDialog != null && loadingDialog.isShowing() ? loadingDialog : null;
    }

    /** Shows the modal loading dialog with this message (one dialog, the message is replaced). */
    public void showLoading(String message) {
        // A finishing activity gets no new dialog, since its window is on the way out.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setIndeterminate(true);
        }
        loadingDialog.setMessage(message);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Ends a click animation still running, so its action runs before the next click's. */
    public void prepareClick() {
        if (clickedView != null) {
            clickedView.clearAnimation();
            clickedView = null;
        }
    }

    /** A short press animation on the view; the listener's onAnimationEnd runs the action. */
    public void animateClick(Activity activity, View view, Animation.AnimationListener listener) {
        Animation press = new ScaleAnimation(1f, 0.92f, 1f, 0.92f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 60 ms down to 92 % and 60 ms back, so 120 ms in total (CLICK_ANIMATION_MS).
        press.setDuration(CLICK_ANIMATION_MS / 2);
        press.setRepeatCount(1);
        press.setRepeatMode(Animation.REVERSE);
        press.setAnimationListener(listener);
        // Kept so prepareClick can end this animation early.
        clickedView = view;
        view.startAnimation(press);
    }

    /** Opens the download screen for the song. */
    public void downloadTrack(QueueItem item) {
        Intent intent = new Intent(this, DownloadActivity.class);
        intent.putExtra("title", item.getTitle());
        intent.putExtra("image", item.getImage());
        intent.putExtra("audio", item.getAudio());
        intent.putExtra("licenceUrl", item.getLicenceUrl());
        startActivity(intent);
    }

    public void openAlbum(Album album) {
        AlbumNavigator.openAlbum(this, album, album.id, null);
    }

    public void openArtist(Artist artist) {
        AlbumNavigator.openArtist(this, artist, artist.id, null);
    }

    /** The song dialog (play now or add to the queue) lives in MainActivity, which is brought up. */
    public void playSong(QueueItem item) {
        // An existing MainActivity is reused through onNewIntent, and activities above it are
        // closed.
        startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(MainActivity.EXTRA_SONG, item));
    }
}
