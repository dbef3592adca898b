package com.melmelor.music;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import model.QueueItem;

/**
 * For tests that play music: connects MusicPlayer to a real MusicService and tells Robolectric's
 * MediaPlayer about the audio URLs (it prepares only sources it knows).
 */
public final class PlayerTestSupport {

    private PlayerTestSupport() {
    }

    /** Binds MusicPlayer to a new MusicService of app; returns the service's binder interface. */
    public static MusicPlaybackService connect(Application app) {
        // The service's own binder. bindService calls for MusicService are answered with it, and
        // asInterface below wraps the same object.
        IBinder binder = Robolectric.setupService(MusicService.class).onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicService.class), binder);
        MusicPlayer.bindToService(app);
        // Delivers the service connection to MusicPlayer, which arrives on the main looper.
        idle();
        return MusicPlaybackService.MusicServiceStub.asInterface(binder);
    }

    /** Lets MediaPlayer open url; it lasts durationMs. */
    public static void addMedia(String url, int durationMs) {
        // The 0 is the preparation delay, so prepare completes as soon as the main looper runs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    /** Songs with ids first.. (count of them), each with a registered 10 s audio URL. */
    public static List<QueueItem> songs(long first, int count) {
        List<QueueItem> songs = new ArrayList<>();
        // Ids run from first to first + count - 1, so songs(1, 3) gives 1, 2, 3.
        for (long id = first; id < first + count; id++) {
            QueueItem item = new QueueItem();
            item.id = id;
            item.title = "Song " + id;
            item.artistName = "Band";
            item.duration = 10;
            // Each id gets its own URL, registered below. A URL never registered cannot be opened.
            item.audio = "http://127.0.0.1/audio/" + id + ".mp3";
            addMedia(item.audio, 10_000);
            songs.add(item);
        }
        return songs;
    }

    public static long[] ids(List<QueueItem> songs) {
        long[] ids = new long[songs.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = songs.get(i).id;
        }
        return ids;
    }

    /** Runs what is due on the main looper (prepared players start there). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
