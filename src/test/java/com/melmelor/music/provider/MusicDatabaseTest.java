/*
 * Checks what MusicDatabase stores beyond what the screens reveal: recent songs, and playlist
 * membership and names. Each test gets the database singleton from the Robolectric application and
 * builds its songs with the songs(...) helper. It then reads them back through the database's own
 * getters.
 */
package com.melmelor.music.provider;

import static com.melmelor.music.PlayerTestSupport.ids;
import static com.melmelor.music.PlayerTestSupport.songs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import model.QueueItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What only the database shows: the screens cover adding, listing and the dialog's answers. */
@RunWith(RobolectricTestRunner.class)
public class MusicDatabaseTest {

    /**
     * The playlist test reads the playlists by index, which assumes the database starts empty for
     * each test.
     */
    private final MusicDatabase db = MusicDatabase.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void recentSongsDropDuplicatesAndKeepTheSongsFields() {
        List<QueueItem> songs = songs(1, 2);
        // A non-default album id on song 2 lets the check further down show the field is stored,
        // not defaulted.
        songs.get(1).albumId = 502;
        db.addRecentSong(songs.get(0));
        db.addRecentSong(songs.get(1));
        // Re-adding song 1 after song 2 still yields [1, 2], so a duplicate is neither stored
        // twice nor moved to the end.
        db.addRecentSong(songs.get(0));
        assertArrayEquals(new long[]{1, 2}, ids(db.getRecentSongs()));

        QueueItem stored = db.getRecentSongs().get(1);
        assertEquals("Song 2", stored.title);
        assertEquals("Band", stored.artistName);
        assertEquals(502, stored.albumId);
        assertEquals(songs.get(1).audio, stored.getAudio());
        assertEquals(10, stored.duration);
    }

    @Test
    public void removingFromOnePlaylistLeavesTheOtherAndAQuotedNameIsKept() {
        long rock = db.createPlaylist("Rock");
        // Both quote kinds in one name check that the name survives storage unchanged.
        long chill = db.createPlaylist("Chill's \"best\"");
        QueueItem song = songs(1, 1).get(0);
        db.addToPlaylist(rock, song);
        db.addToPlaylist(chill, song);

        db.removeFromPlaylist(rock, 1);
        assertEquals(0, db.getPlaylistSongs(rock).size());
        assertArrayEquals(new long[]{1}, ids(db.getPlaylistSongs(chill)));
        // Index 1 is the second playlist created, assuming creation order.
        assertEquals("Chill's \"best\"", db.getPlaylists().get(1).name);
    }
}
