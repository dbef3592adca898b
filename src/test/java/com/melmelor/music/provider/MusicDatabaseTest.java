package com.melmelor.music.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import model.QueueItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MusicDatabaseTest {

    public static QueueItem song(long id) {
        QueueItem item = new QueueItem();
        item.id = id;
        item.title = "Song " + id;
        item.artistName = "Band";
        item.albumId = 500 + id;
        item.image = "http://127.0.0.1/img/" + id + ".jpg";
        item.audio = "http://127.0.0.1/audio/" + id + ".mp3";
        item.duration = 100 + id;
        return item;
    }

    public static List<Long> ids(List<QueueItem> songs) {
        List<Long> ids = new ArrayList<>();
        for (QueueItem s : songs) {
            ids.add(s.id);
        }
        return ids;
    }

    private final MusicDatabase db = MusicDatabase.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void recentSongsAreNewestFirstWithoutDuplicates() {
        db.addRecentSong(song(1));
        db.addRecentSong(song(2));
        db.addRecentSong(song(1));
        db.addRecentSong(null);
        assertEquals(List.of(1L, 2L), ids(db.getRecentSongs()));

        // A stored song keeps what is needed to show and play it again.
        QueueItem stored = db.getRecentSongs().get(1);
        assertEquals("Song 2", stored.title);
        assertEquals("Band", stored.artistName);
        assertEquals(502, stored.albumId);
        assertEquals("http://127.0.0.1/audio/2.mp3", stored.getAudio());
        assertEquals(102, stored.duration);

        db.removeFromPlaylist(MusicDatabase.RECENT_PLAYLIST_ID, 1);
        assertEquals(List.of(2L), ids(db.getRecentSongs()));
    }

    @Test
    public void playlistsKeepTheirOwnSongsAndRemoveOnlyTheOneAsked() {
        long rock = db.createPlaylist("Rock");
        long chill = db.createPlaylist("Chill's \"best\"");
        assertTrue(db.addToPlaylist(rock, song(1)));
        assertTrue(db.addToPlaylist(rock, song(2)));
        assertFalse("the same song is stored once per playlist", db.addToPlaylist(rock, song(1)));
        assertTrue(db.addToPlaylist(chill, song(1)));

        assertEquals(2, db.getPlaylists().size());
        assertEquals("Chill's \"best\"", db.getPlaylists().get(1).name);
        assertEquals(List.of(1L, 2L), ids(db.getPlaylistSongs(rock)));

        db.removeFromPlaylist(rock, 1);
        assertEquals(List.of(2L), ids(db.getPlaylistSongs(rock)));
        assertEquals(List.of(1L), ids(db.getPlaylistSongs(chill)));
        assertTrue(db.getPlaylistSongs(12345).isEmpty());
    }
}
