package dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melmelor.music.R;
import com.melmelor.music.provider.MusicDatabase;
import com.melmelor.music.provider.MusicDatabaseTest;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlaylistDialogTest {

    private AppCompatActivity activity;
    private MusicDatabase db;

    @Before
    public void setUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        db = MusicDatabase.getInstance(activity);
    }

    private AlertDialog show() {
        PlaylistDialog fragment = PlaylistDialog.newInstance(MusicDatabaseTest.song(7));
        fragment.show(activity.getSupportFragmentManager(), "ADD_PLAYLIST");
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) fragment.getDialog();
    }

    private void createWithName(AlertDialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.playlist_new_name)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addsTheSongToANewPlaylistAndThenToAnExistingOne() {
        AlertDialog dialog = show();
        createWithName(dialog, "  Road trip ");
        assertFalse(dialog.isShowing());
        assertEquals("Added to Road trip", ShadowToast.getTextOfLatestToast());
        long roadTrip = db.getPlaylists().get(0).id;
        assertEquals(7, db.getPlaylistSongs(roadTrip).get(0).id);

        long workout = db.createPlaylist("Workout");
        dialog = show();
        ListView list = dialog.getListView();
        assertEquals(List.of("Road trip", "Workout"),
                List.of(list.getAdapter().getItem(0), list.getAdapter().getItem(1)));
        list.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Added to Workout", ShadowToast.getTextOfLatestToast());
        assertEquals(7, db.getPlaylistSongs(workout).get(0).id);
        assertEquals(2, db.getPlaylists().size());

        // Picking a playlist that already holds the song says so instead.
        show().getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Already in Workout", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.getPlaylistSongs(workout).size());
    }

    @Test
    public void anEmptyNameIsRefusedAndTheDialogStaysOpen() {
        AlertDialog dialog = show();
        createWithName(dialog, "   ");
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.playlist_name_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(db.getPlaylists().isEmpty());
    }
}
