package loaders;

import android.app.Activity;
import android.content.Context;

import com.melmelor.music.provider.MusicDatabase;

/**
 * A built-in song source that is shown like a playlist. Constructing one with an activity also
 * remembers the application context, which fromId uses, as the adapter creates a source first
 * and then looks it up by id.
 */
public class PlaylistSource {

    public enum Kind {
        RecentSongs
    }

    /**
     * Holds an application context, so keeping it statically does not hold an activity.
     */
    private static Context lastContext;

    final Context context;
    final Kind kind;

    public PlaylistSource(Activity activity, Kind kind) {
        this(activity.getApplicationContext(), kind);
        // Set after the chained constructor, so it stores the application context, not the
        // activity.
        lastContext = context;
    }

    private PlaylistSource(Context context, Kind kind) {
        this.context = context;
        this.kind = kind;
    }

    /** The source with the given playlist id; "-2" (MusicDatabase.RECENT_PLAYLIST_ID) is the recent songs. */
    public static PlaylistSource fromId(String id) {
        // The id is compared as text, so only the exact string "-2" passes; "-02" is rejected.
        if (!String.valueOf(MusicDatabase.RECENT_PLAYLIST_ID).equals(id)) {
            throw new IllegalArgumentException("No playlist source with id " + id);
        }
        // fromId fails until some PlaylistSource has been built from an activity.
        if (lastContext == null) {
            throw new IllegalStateException("Create a PlaylistSource with an activity first");
        }
        return new PlaylistSource(lastContext, Kind.RecentSongs);
    }
}
