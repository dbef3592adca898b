/*
 * Robolectric tests of the Playlists page (ViewPager page 3) and the playlist screen, using
 * playlists created straight in MusicDatabase. settings writes the view mode and recent mode
 * before each launch. openPlaylistsPage launches MainActivity and moves to the page, and open taps
 * a row and returns the playlist screen's song list. Row subtitles are checked as text: count,
 * then total duration in hours and minutes.
 */
package com.melmelor.music.fragments;

import static app.home.BrowseTesting.launch;
import static app.home.BrowseTesting.pick;
import static app.home.BrowseTesting.texts;
import static app.home.BrowseTesting.useServer;
import static app.home.BrowseTesting.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melmelor.music.MusicPlayer;
import com.melmelor.music.PlayerTestSupport;
import com.melmelor.music.R;
import com.melmelor.music.activities.MainActivity;
import com.melmelor.music.provider.MusicDatabase;

import java.util.List;

import model.QueueItem;
import musicapi.MusicApiServer;
import utils.ConfigManager;
import utils.MusicUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Playlists page and the playlist screen in MainActivity, over the app's database. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistScreensTest {

    private MusicApiServer server;
    private Application app;
    private MusicDatabase db;

    @Before
    public void setUp() throws Exception {
        server = MusicApiServer.start(0);
        app = RuntimeEnvironment.getApplication();
        // The same MusicDatabase instance the app uses, so playlists made here appear on the page.
        db = MusicDatabase.getInstance(app);
        useServer(app, server.url(), null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Writes with commit before a launch, so the page reads these values when built. Here 1 gives
     * a list and 2 a grid.
     */
    private void settings(int viewMode, boolean recentMode) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(ConfigManager.KEY_VIEW_MODE, viewMode)
                .putBoolean(ConfigManager.KEY_RECENT_MODE, recentMode).commit();
    }

    /**
     * The visible texts of the row at an adapter position; the row must be laid out, or the view
     * holder is null.
     */
    private static List<String> row(RecyclerView list, int position) {
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private MainActivity openPlaylistsPage() {
        MainActivity activity = launch();
        ((ViewPager) activity.findViewById(R.id.main_pager)).setCurrentItem(3);
        // Idles so the page loads its playlists before the caller reads the list.
        PlayerTestSupport.idle();
        return activity;
    }

    /** Taps the row of the Playlists page; returns the song list of the playlist screen. */
    private RecyclerView open(MainActivity activity, int row) {
        RecyclerView page = activity.findViewById(R.id.playlists_recycler);
        page.findViewHolderForAdapterPosition(row).itemView.performClick();
        PlayerTestSupport.idle();
        // The list is found through the activity because the playlist screen is attached into its
        // hierarchy.
        return activity.findViewById(R.id.playlist_detail_songs);
    }

    /**
     * Song durations here are in seconds.
     */
    private static QueueItem song(long id, long seconds) {
        QueueItem song = PlayerTestSupport.songs(id, 1).get(0);
        song.duration = seconds;
        return song;
    }

    @Test
    public void pageShowsEachPlaylistWithItsCountAndTotalAsListOrGrid() {
        long rock = db.createPlaylist("Rock");
        db.addToPlaylist(rock, song(1, 200));
        db.addToPlaylist(rock, song(2, 3700));
        db.createPlaylist("Empty");

        settings(1, false);
        RecyclerView page = openPlaylistsPage().findViewById(R.id.playlists_recycler);
        assertFalse(page.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(2, page.getAdapter().getItemCount());
        // Rock's subtitle: 200 + 3700 = 3900 s, which is 65 min, shown as "1 h 5 min" with a
        // leading space. An empty playlist shows 0 songs and 0 min.
        assertEquals(List.of("Rock", " 2 songs - 1 h 5 min"), row(page, 0));
        assertEquals(List.of("Empty", " 0 songs - 0 min"), row(page, 1));

        // Grid mode changes only the layout manager; the row texts stay the same.
        settings(2, false);
        page = openPlaylistsPage().findViewById(R.id.playlists_recycler);
        assertTrue(page.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(List.of("Rock", " 2 songs - 1 h 5 min"), row(page, 0));
    }

    @Test
    public void playlistScreenListsRemovesAndPlaysItsSongs() throws Exception {
        PlayerTestSupport.connect(app);
        long rock = db.createPlaylist("Rock");
        for (long id = 1; id <= 3; id++) {
            db.addToPlaylist(rock, song(id, 60));
        }
        settings(1, false);
        MainActivity activity = openPlaylistsPage();
        RecyclerView songs = open(activity, 0);
        assertEquals("Rock", String.valueOf(((TextView) activity.findViewById(R.id.playlist_detail_title)).getText()));
        assertEquals(3, songs.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(row(songs, i).contains("Song " + (i + 1)));
        }

        // Removes the middle song from its row menu. The database keeps ids 1 and 3, and the list
        // moves Song 3 up to row 1.
        pick(songs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.popup_menu),
                R.id.popup_song_remove_playlist);
        assertArrayEquals(new long[]{1, 3}, PlayerTestSupport.ids(db.getPlaylistSongs(rock)));
        assertEquals(2, songs.getAdapter().getItemCount());
        assertTrue(row(songs, 1).contains("Song 3"));

        // Tapping row 1 plays Song 3 (id 3) with the playlist's two remaining songs as the queue,
        // id 1 first.
        songs.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> MusicPlayer.isPlaying());
        assertEquals(3, MusicPlayer.getCurrentAudioId());
        assertEquals(2, MusicPlayer.getQueueItems().length);
        assertEquals(1, MusicPlayer.getQueueItems()[0].id);

        // Back on the Playlists page, the row counts what is left.
        activity.onBackPressed();
        PlayerTestSupport.idle();
        // Back on the page, Rock's count follows the removal: 2 songs × 60 s = 2 min.
        assertEquals(List.of("Rock", " 2 songs - 2 min"), row(activity.findViewById(R.id.playlists_recycler), 0));
    }

    @Test
    public void afterSongsPlayRecentModesFirstRowListsThemNewestFirst() throws Exception {
        PlayerTestSupport.connect(app);
        List<QueueItem> played = PlayerTestSupport.songs(1, 3);
        // Each song lasts 200 s, which fixes the recent row's total below.
        played.forEach(song -> song.duration = 200);
        MusicPlayer.playAll(app, PlayerTestSupport.ids(played), 0, -1, MusicUtils.SourceType.NA, false, played);
        PlayerTestSupport.idle();
        // next() moves to Song 2, so only Songs 1 and 2 have been played; Song 3 never was.
        MusicPlayer.next();
        PlayerTestSupport.idle();
        db.createPlaylist("Rock");

        // Recent mode puts a "Recently played" row ahead of the user's playlists.
        settings(1, true);
        MainActivity activity = openPlaylistsPage();
        RecyclerView page = activity.findViewById(R.id.playlists_recycler);
        assertEquals(2, page.getAdapter().getItemCount());
        assertEquals("Recently played", row(page, 0).get(0));
        // 2 × 200 s = 400 s, shown as "6 min", so minutes are rounded down from 6 min 40 s.
        assertEquals(" 2 songs - 6 min", row(page, 0).get(1));
        assertEquals("Rock", row(page, 1).get(0));

        RecyclerView songs = open(activity, 0);
        assertEquals(2, songs.getAdapter().getItemCount());
        // Recently played lists the newest first: Song 2, then Song 1.
        assertTrue(row(songs, 0).contains("Song 2"));
        assertTrue(row(songs, 1).contains("Song 1"));
    }
}
