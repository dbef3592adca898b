/*
 * Drives the add-to-playlist dialog as a user would. setUp starts a local MusicApiServer, points
 * the app at it and launches MainActivity. It waits until the Home song list has rows and then
 * takes the MusicDatabase. show() opens the dialog from the first row's menu each time it is
 * called. The tests then check the latest toast, whether the dialog is still open and what the
 * database holds. tearDown stops the server after every test.
 */
package dialogs;

import static app.home.BrowseTesting.count;
import static app.home.BrowseTesting.launch;
import static app.home.BrowseTesting.pick;
import static app.home.BrowseTesting.useServer;
import static app.home.BrowseTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.R;
import com.melmelor.music.activities.MainActivity;
import com.melmelor.music.provider.MusicDatabase;

import java.util.List;

import musicapi.MusicApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The add-to-playlist dialog, opened from a Home song row's menu (first row: song 1001). */
@RunWith(RobolectricTestRunner.class)
public class PlaylistDialogTest {

    private MusicApiServer server;
    private MainActivity activity;
    private RecyclerView songs;
    private MusicDatabase db;

    @Before
    public void setUp() throws Exception {
        // Port 0 is passed and the address is read back from server.url(), so the test fixes no
        // port.
        server = MusicApiServer.start(0);
        // The server must be set before launch() so the activity loads its songs from it.
        useServer(RuntimeEnvironment.getApplication(), server.url(), server);
        activity = launch();
        songs = activity.findViewById(R.id.songsRecycler);
        // show() picks row 0, so the list must have at least one row first.
        waitFor(() -> count(songs) > 0);
        db = MusicDatabase.getInstance(activity);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The fragment is looked up by its "ADD_PLAYLIST" tag each time, because a successful choice
     * closes the dialog and a new one is needed.
     */
    private AlertDialog show() {
        pick(songs, 0, R.id.popup_song_addto_playlist);
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ADD_PLAYLIST");
        return (AlertDialog) fragment.getDialog();
    }

    private void createWithName(AlertDialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.playlist_new_name)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the posted work, such as the toast and the dismissal, before
        // the assertions read it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsTheSongToANewPlaylistAndThenToAnExistingOne() {
        AlertDialog dialog = show();
        // The padded name comes back as "Road trip" in the toast and the list, so the name is
        // trimmed before it is saved.
        createWithName(dialog, "  Road trip ");
        assertFalse(dialog.isShowing());
        assertEquals("Added to Road trip", ShadowToast.getTextOfLatestToast());
        long roadTrip = db.getPlaylists().get(0).id;
        assertEquals(1001, db.getPlaylistSongs(roadTrip).get(0).id);

        // This playlist is made directly in the database between two openings, and the next dialog
        // lists it after "Road trip".
        long workout = db.createPlaylist("Workout");
        dialog = show();
        ListView list = dialog.getListView();
        assertEquals(List.of("Road trip", "Workout"),
                List.of(list.getAdapter().getItem(0), list.getAdapter().getItem(1)));
        // Position 1 is "Workout" in the list just checked.
        list.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Added to Workout", ShadowToast.getTextOfLatestToast());
        assertEquals(1001, db.getPlaylistSongs(workout).get(0).id);
        // Choosing an existing playlist must not create another one.
        assertEquals(2, db.getPlaylists().size());

        // Picking a playlist that already holds the song says so instead.
        show().getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Already in Workout", ShadowToast.getTextOfLatestToast());
        // The repeated pick leaves a single entry, so no duplicate row is added.
        assertEquals(1, db.getPlaylistSongs(workout).size());
    }

    @Test
    public void anEmptyNameIsRefusedAndTheDialogStaysOpen() {
        AlertDialog dialog = show();
        // A name of only spaces counts as empty after trimming. The dialog stays open and no
        // playlist is created.
        createWithName(dialog, "   ");
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.playlist_name_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(db.getPlaylists().isEmpty());
    }
}
