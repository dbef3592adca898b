package loaders;

import android.app.Activity;

import com.melmelor.music.provider.MusicDatabase;

import java.util.ArrayList;

import model.QueueItem;

/** Reads the songs stored in a playlist. */
public class PlaylistSongs {

    /** The playlist's songs in the order they were added; empty for an unknown id. */
    public static ArrayList<QueueItem> songsFor(Activity activity, long playlistId) {
        // The helper keeps only the application context, so passing an activity does not retain
        // it.
        return MusicDatabase.getInstance(activity).getPlaylistSongs(playlistId);
    }
}
