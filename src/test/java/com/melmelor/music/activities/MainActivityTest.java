/*
 * Robolectric tests that drive MainActivity against a MusicApiServer started fresh for each test.
 * They cover Home's song, newest and banner lists, the dialog that either queues a song or plays
 * it, and the Queue page's remove entry. startServer brings up the server and points the app at it
 * through useServer before any test launches the activity, and stopServer shuts it down
 * afterwards. Tests that touch MusicPlayer first call PlayerTestSupport.connect, then set up a
 * queue, and only then act through the UI.
 */
package com.melmelor.music.activities;

import static app.home.BrowseTesting.count;
import static app.home.BrowseTesting.launch;
import static app.home.BrowseTesting.names;
import static app.home.BrowseTesting.pick;
import static app.home.BrowseTesting.row;
import static app.home.BrowseTesting.settle;
import static app.home.BrowseTesting.texts;
import static app.home.BrowseTesting.useServer;
import static app.home.BrowseTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melmelor.music.MusicPlayer;
import com.melmelor.music.PlayerTestSupport;
import com.melmelor.music.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import model.QueueItem;
import musicapi.MusicApiServer;
import utils.MusicUtils;

/** MainActivity against the stand-in music API: the Home page, the song dialog, the Queue page. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MusicApiServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server take any free port, so its address is known only through
        // server.url().
        server = MusicApiServer.start(0);
        app = RuntimeEnvironment.getApplication();
        useServer(app, server.url(), null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void homeShowsFirstPageOfCatalogueWithNewestRowAndBanner() throws Exception {
        MainActivity activity = launch();
        RecyclerView songs = activity.findViewById(R.id.songsRecycler);
        RecyclerView newest = activity.findViewById(R.id.newestRecycler);
        ViewPager banner = activity.findViewById(R.id.bannerPager);
        // Polls until all three Home lists have content; the banner's adapter is null-checked
        // because it can be unset before loading finishes.
        waitFor(() -> count(songs) > 0 && count(newest) > 0
                && banner.getAdapter() != null && banner.getAdapter().getCount() > 0);

        // names("songs", song -> true) yields every catalogue song name in catalogue order. Only
        // the first PAGE_SIZE are expected on Home, so loading a second page would fail the count.
        // subList throws if the catalogue holds fewer than PAGE_SIZE songs.
        List<String> firstPage = names("songs", song -> true).subList(0, MusicApiServer.PAGE_SIZE);
        assertEquals(firstPage.size(), count(songs));
        for (int i = 0; i < firstPage.size(); i++) {
            // The message pairs the row's texts with the missing name, so a failure shows which
            // row and which song differ.
            assertTrue(row(songs, i) + " lacks " + firstPage.get(i), row(songs, i).contains(firstPage.get(i)));
        }
        assertEquals(View.GONE, activity.findViewById(R.id.main_progress).getVisibility());
        assertEquals("MelmeLor Music", String.valueOf(activity.getSupportActionBar().getTitle()));

        // Home keeps its rows after a visit two pages away
        ViewPager pager = activity.findViewById(R.id.main_pager);
        // Page 2 lies two away from Home, beyond ViewPager's default offscreen limit of one page,
        // so Home's view can be torn down and rebuilt here.
        pager.setCurrentItem(2, false);
        settle(300);
        pager.setCurrentItem(0, false);
        settle(300);
        // The list is looked up again because the view held in songs may belong to the discarded
        // Home view.
        assertEquals(firstPage.size(), count(activity.findViewById(R.id.songsRecycler)));
    }

    /**
     * playSong is expected to open a dialog rather than play. The latest dialog Robolectric
     * recorded is taken as that dialog, and its texts must include the song's title.
     */
    private AlertDialog songDialog(MainActivity activity, QueueItem song) {
        activity.playSong(song);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(song.title));
        return dialog;
    }

    @Test
    public void songDialogAddsToQueueOrPlaysNow() throws Exception {
        PlayerTestSupport.connect(app);
        List<QueueItem> songs = PlayerTestSupport.songs(1, 3);
        MainActivity activity = launch();
        // Only song 1 is queued, at position 0, so each dialog button's effect can be told apart
        // by queue length and current id.
        MusicPlayer.playAll(activity, new long[]{1}, 0, -1, MusicUtils.SourceType.NA, false, songs.subList(0, 1));
        PlayerTestSupport.idle();

        AlertDialog dialog = songDialog(activity, songs.get(1));
        // The negative button appends: the queue grows from 1 to 2 with id 2 at index 1, while id
        // 1 keeps playing.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals(2, MusicPlayer.getQueueItems().length);
        assertEquals(2, MusicPlayer.getQueueItems()[1].id);
        assertEquals(1, MusicPlayer.getCurrentAudioId());

        AlertDialog second = songDialog(activity, songs.get(2));
        // The positive button plays at once, so the current id switches to 3 once the dialog
        // closes and playback reports playing.
        second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !second.isShowing() && MusicPlayer.isPlaying());
        assertEquals(3, MusicPlayer.getCurrentAudioId());
    }

    @Test
    public void queuePageListsQueueAndRemovesFromPlayerAndList() throws Exception {
        PlayerTestSupport.connect(app);
        List<QueueItem> songs = PlayerTestSupport.songs(1, 3);
        // The queue is filled through the application context before the activity exists, so the
        // Queue page must show a queue it did not build.
        MusicPlayer.playAll(app, PlayerTestSupport.ids(songs), 0, -1, MusicUtils.SourceType.NA, false, songs);
        MainActivity activity = launch();
        ((ViewPager) activity.findViewById(R.id.main_pager)).setCurrentItem(4);
        PlayerTestSupport.idle();
        RecyclerView queue = activity.findViewById(R.id.queue_list);
        assertEquals(3, count(queue));
        for (int i = 0; i < 3; i++) {
            assertTrue(row(queue, i).contains(songs.get(i).title));
        }

        // Opens row 1's overflow menu and chooses remove. The player's queue drops from [1,2,3] to
        // [1,3], and the list drops to 2 rows, the second no longer showing Song 2.
        pick(queue.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button), R.id.popup_song_remove_queue);

        assertEquals(2, MusicPlayer.getQueueItems().length);
        assertEquals(3, MusicPlayer.getQueueItems()[1].id);
        assertEquals(2, count(queue));
        assertFalse(row(queue, 1).contains(songs.get(1).title));
    }
}
