/*
 * Robolectric tests of NowPlayingActivity over a player that playThreeSongs has already started on
 * Song 1 to Song 3. They check the title and queue list, the next, previous, play/pause and seek
 * controls, a grid layout chosen by the "player1" value in the "fragment_id" preferences, and the
 * theme chosen by the dark_theme preference. launch builds the activity through its full
 * lifecycle. text idles the main looper before reading, so a view shows the player's latest state.
 */
package com.melmelor.music.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.MusicPlayer;
import com.melmelor.music.PlayerTestSupport;
import com.melmelor.music.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.adapters.ArtGridAdapter;
import app.adapters.SongListAdapter;
import model.QueueItem;
import utils.MusicUtils;

/** The now playing screen: current song and controls, the grid variant, the dark/light theme. */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingActivityTest {

    private Application app;
    private List<QueueItem> songs;

    @Before
    public void playThreeSongs() {
        app = RuntimeEnvironment.getApplication();
        PlayerTestSupport.connect(app);
        songs = PlayerTestSupport.songs(1, 3);
        // All three ids are queued starting at index 0; the idle that follows lets the player
        // settle before any test launches the screen.
        MusicPlayer.playAll(app, PlayerTestSupport.ids(songs), 0, -1, MusicUtils.SourceType.NA, false, songs);
        PlayerTestSupport.idle();
    }

    private NowPlayingActivity launch() {
        // setup() runs the lifecycle through resume, so views and listeners exist when the test
        // clicks.
        return Robolectric.buildActivity(NowPlayingActivity.class).setup().get();
    }

    private static String text(NowPlayingActivity activity, int id) {
        PlayerTestSupport.idle();
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    @Test
    public void showsCurrentSongAndButtonsDriveThePlayer() {
        NowPlayingActivity activity = launch();
        assertEquals("Song 1", text(activity, R.id.np_title));
        RecyclerView queue = activity.findViewById(R.id.np_queue);
        assertTrue(queue.getAdapter() instanceof SongListAdapter);
        assertEquals(3, queue.getAdapter().getItemCount());

        // Next moves the queue position from 0 to 1, and the title follows to "Song 2".
        activity.findViewById(R.id.np_next).performClick();
        assertEquals("Song 2", text(activity, R.id.np_title));
        assertEquals(1, MusicPlayer.getQueuePosition());

        // Each play/pause click toggles: the first pauses (isPaused true, isPlaying false) and the
        // second resumes. The idle between clicks lets each change land first.
        activity.findViewById(R.id.np_play_pause).performClick();
        PlayerTestSupport.idle();
        assertFalse(MusicPlayer.isPlaying());
        assertTrue(MusicPlayer.isPaused());
        activity.findViewById(R.id.np_play_pause).performClick();
        PlayerTestSupport.idle();
        assertTrue(MusicPlayer.isPlaying());

        activity.findViewById(R.id.np_previous).performClick();
        assertEquals("Song 1", text(activity, R.id.np_title));
        assertEquals(0, MusicPlayer.getQueuePosition());

        SeekBar seekBar = activity.findViewById(R.id.np_seek);
        // setProgress from code does not reach onStopTrackingTouch, so the listener is called
        // directly as a user's release would. The check is >= 4_000 because playback may run past
        // the seek point.
        assertEquals(10_000, seekBar.getMax());
        seekBar.setProgress(4_000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        PlayerTestSupport.idle();
        assertTrue(MusicPlayer.position() >= 4_000);
    }

    @Test
    public void player1ShowsGridAndTapPlaysThatIndex() {
        // The layout choice is written with commit before launch, so the new activity reads
        // "player1" when it builds its queue view.
        app.getSharedPreferences("fragment_id", Context.MODE_PRIVATE).edit()
                .putString("nowplaying_fragment_id", "player1").commit();
        NowPlayingActivity activity = launch();
        RecyclerView queue = activity.findViewById(R.id.np_queue);
        assertTrue(queue.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(queue.getAdapter() instanceof ArtGridAdapter);

        // Taps the third grid cell. Idling 500 ms lets delayed main-looper work run, after which
        // the position is 2 and the title reads "Song 3".
        queue.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(2, MusicPlayer.getQueuePosition());
        assertEquals("Song 3", text(activity, R.id.np_title));
    }

    @Test
    public void darkThemePreferencePicksTheStyle() {
        // commit writes synchronously, so the flag is stored before launch reads it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dark_theme", true).commit();
        NowPlayingActivity dark = launch();
        assertEquals(R.style.NowPlayingDark, (int) shadowOf(dark).callGetThemeResId());
        // then the colours of the activity's customizers
        assertEquals(0, dark.getWindow().getStatusBarColor());
        // 0xFF000000 is opaque black, the toolbar background expected in the dark style.
        assertEquals(0xFF000000, ((ColorDrawable) dark.findViewById(R.id.toolbar).getBackground()).getColor());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("dark_theme", false).commit();
        // A second launch after clearing the flag gets the light style, so the theme is read again
        // on each launch and not fixed once.
        assertEquals(R.style.NowPlayingLight, (int) shadowOf(launch()).callGetThemeResId());
    }
}
