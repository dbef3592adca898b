package loaders;

import com.melmelor.music.provider.MusicDatabase;

import java.util.ArrayList;

import model.QueueItem;

/** Reads the songs of a PlaylistSource from the app's database. */
public class RecentSongsRepository {

    /** The recently played songs, newest first. */
    public static ArrayList<QueueItem> load(PlaylistSource source) {
        // Only Kind.RecentSongs exists, so the kind is not checked.
        return MusicDatabase.getInstance(source.context).getRecentSongs();
    }
}
