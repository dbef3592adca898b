/*
 * Robolectric tests of the song row menu of SongsAdapter. setUp points the API base URL preference
 * at a local address so that share links are predictable, starts a bare AppCompatActivity and
 * gives the adapter two songs. Menus are opened by binding a fresh view holder and picking an item
 * through BrowseTesting. Player steps connect through PlayerTestSupport first. Delete steps answer
 * the confirmation dialog and then idle the main looper so its click runs.
 */
package app.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.MusicPlayer;
import com.melmelor.music.PlayerTestSupport;
import com.melmelor.music.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.QueueItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import app.home.BrowseTesting;
import utils.MusicUtils;

/** A song row's menu (SongsAdapter): its entries, share and delete. */
@RunWith(RobolectricTestRunner.class)
public class SongsAdapterMenuTest {
    private AppCompatActivity activity;
    private SongsAdapter adapter;
    private final ArrayList<QueueItem> songs = new ArrayList<>();

    @Before
    public void setUp() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("api_base_url", "http://127.0.0.1:8123/").commit();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The slash and the %20 matter to the delete test: downloadedFile turns "%20" into a space
        // and "/" into "_", giving "Salt_Air Live.mp3".
        songs.add(song(7001, "Salt/Air%20Live"));
        songs.add(song(7002, "Window Seat"));
        adapter = new SongsAdapter(activity, songs, false, false);
    }

    private static QueueItem song(long id, String title) {
        QueueItem item = new QueueItem();
        item.id = id;
        item.title = title;
        item.artist = "Band";
        item.duration = 184;
        return item;
    }

    private View menuButton(int position) {
        // A new holder is created and bound on each call, so the returned button always belongs to
        // the row's current item.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 1);
        adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.popup_menu);
    }

    /** Opens row position's menu through its menu button and picks the item. */
    private void pick(int position, int itemId) {
        BrowseTesting.pick(menuButton(position), itemId);
    }

    @Test
    public void rowMenuShowsEachOfItsEntriesOnceAndAddToQueueActs() {
        // Comparing the whole list checks both the order of the entries and that none appears
        // twice.
        assertEquals(List.of("Play all from here", "Play next", "Add to queue", "Add to playlist",
                "Go to album", "Go to artist", "Download", "Set as ringtone", "Share", "Delete"),
                BrowseTesting.shownTitles(menuButton(0)));

        PlayerTestSupport.connect(RuntimeEnvironment.getApplication());
        pick(1, R.id.popup_song_addto_queue);
        // Row 1 stands for song 7002, which is expected at the head of the queue.
        assertEquals(7002, MusicPlayer.getQueueItems()[0].id);

        // a song added to the list plays from its own row
        adapter.addItem(0, song(7000, "Ember Song"));
        pick(0, R.id.popup_song_play);
        // Lets the player act on the play request before the current audio id is read.
        PlayerTestSupport.idle();
        assertEquals(7000, MusicPlayer.getCurrentAudioId());
    }

    private String sharedText() {
        // shareTrack starts a chooser that wraps the ACTION_SEND intent; the shared link is its
        // EXTRA_TEXT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void shareSendsTheSongsLink() {
        // Not in the player's queue: the API's track page for the id.
        pick(1, R.id.popup_song_share);
        // With no queue match, the link is the base URL + "track/" + id.
        assertEquals("http://127.0.0.1:8123/track/7002", sharedText());

        // In the queue: the share link the API gave for the song.
        PlayerTestSupport.connect(RuntimeEnvironment.getApplication());
        List<QueueItem> queue = PlayerTestSupport.songs(7001, 1);
        // shareTrack matches queue items by id, so row 0 (id 7001) now shares this link instead of
        // the fallback.
        queue.get(0).shareUrl = "http://127.0.0.1:8123/s/salt-air";
        MusicPlayer.playAll(activity, PlayerTestSupport.ids(queue), 0, -1, MusicUtils.SourceType.NA, false, queue);
        PlayerTestSupport.idle();
        pick(0, R.id.popup_song_share);
        assertEquals("http://127.0.0.1:8123/s/salt-air", sharedText());
    }

    private void answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Idling the main looper lets the button's handler finish its file delete, row removal and
        // toast before the checks run.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteAsksAndYesRemovesTheFileAndTheRowOfADownloadedSongOnly() throws Exception {
        // No file exists at that path, so delete() returns false and deleteTracks leaves the
        // adapter as it is.
        pick(0, R.id.popup_song_delete); // never downloaded: its row stays
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, adapter.getItemCount());

        // "/" and "%20" in the title give the safe name DownloadActivity saved it under.
        File file = BrowseTesting.downloaded("Salt_Air Live.mp3");
        pick(0, R.id.popup_song_delete);
        assertTrue("nothing happens before the answer", file.exists());

        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(file.exists());
        // The deleted song's row is gone, and the other song moves up to position 0.
        assertEquals(1, adapter.getItemCount());
        assertEquals(7002, adapter.getTrack(0).id);
    }

    @Test
    public void deleteAnsweredNoChangesNothing() throws Exception {
        File file = BrowseTesting.downloaded("Window Seat.mp3");
        pick(1, R.id.popup_song_delete);
        // The negative button has a null listener, so the dialog just closes.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(file.exists());
        assertEquals(2, adapter.getItemCount());
    }
}
