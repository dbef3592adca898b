package utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;
import android.view.View;

import com.melmelor.music.activities.MainActivity;
import com.melmelor.music.activities.NowPlayingActivity;
import com.melmelor.music.fragments.AlbumDetailFragment;
import com.melmelor.music.fragments.ArtistDetailFragment;
import com.melmelor.music.fragments.PlaylistDetailFragment;
import com.melmelor.music.models.Album;
import com.melmelor.music.models.Artist;

/**
 * Opens the album, artist and playlist screens (detail pages shown by MainActivity) and the now
 * playing screen. From another activity, MainActivity is brought up and shows the page.
 */
public class AlbumNavigator {

    /** Extras of the intent that asks MainActivity for a detail page. */
    public static final String EXTRA_DETAIL = "detail";
    /**
     * These carry the subject's id, name and image, alongside EXTRA_DETAIL ("album" or "artist"),
     * for the page MainActivity shows.
     */
    public static final String EXTRA_ID = "detail_id";
    public static final String EXTRA_NAME = "detail_name";
    public static final String EXTRA_IMAGE = "detail_image";

    /** The transition is not used: the page replaces the pager with the default animation. */
    public static void openAlbum(Activity activity, Album album, long albumId, Pair<View, String> transition) {
        // Already in MainActivity: the page is shown in place and no activity starts.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showDetail(AlbumDetailFragment.newInstance(album));
        } else {
            // Only the id, title and image travel in the intent, not the Album object.
            showInMain(activity, "album", albumId, album.title, album.image);
        }
    }

    /**
     * The same rule as openAlbum: in place inside MainActivity, otherwise through an intent. The
     * transition is not used here either.
     */
    public static void openArtist(Activity activity, Artist artist, long artistId, Pair<View, String> transition) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showDetail(ArtistDetailFragment.newInstance(artist));
        } else {
            showInMain(activity, "artist", artistId, artist.name, artist.image);
        }
    }

    /**
     * Opens the playlist's song list. The action ("navigate_playlist" or
     * "navigate_playlist_recent"), the first album id and the colour only dressed the old
     * transition; the playlist id decides the songs. Playlists are listed only in MainActivity.
     */
    public static void openPlaylist(Activity activity, String action, Long firstAlbumId, String playlistName,
                                    int colorRes, String subtitle, long playlistId, Pair<View, String> transition) {
        ((MainActivity) activity).showDetail(PlaylistDetailFragment.newInstance(playlistId, playlistName));
    }

    /** Opens the now playing screen; without animations the switch is immediate. */
    public static void navigateToNowPlaying(Activity activity, boolean withAnimations) {
        activity.startActivity(new Intent(activity, NowPlayingActivity.class));
        if (!withAnimations) {
            // This has to come right after startActivity to drop the window animation of that
            // switch.
            activity.overridePendingTransition(0, 0);
        }
    }

    private static void showInMain(Activity activity, String kind, long id, String name, String image) {
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and closes the activities above
        // it. That instance gets the intent through onNewIntent instead of being recreated.
        activity.startActivity(new Intent(activity, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(EXTRA_DETAIL, kind)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_IMAGE, image));
    }
}
