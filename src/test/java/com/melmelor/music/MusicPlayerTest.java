/*
 * Drives MusicPlayer's static calls against a real MusicService, connected through
 * PlayerTestSupport. Robolectric's MediaPlayer plays the songs, each registered with a 10-second
 * source. Each test fills the queue with playAll, then steps the main looper so that work can run:
 * idle runs work that is due, and finishSong advances the clock so that a song ends. Preparation,
 * starts and song ends are delivered on that looper, so assertions about playback come after these
 * steps. The tests check the current id, queue order, the playing, paused and preparing flags,
 * recent songs in MusicDatabase, and broadcasts. The service field is the binder interface, used
 * for calls that go straight to the service, such as setting the repeat mode.
 */
package com.melmelor.music;

import static com.melmelor.music.PlayerTestSupport.idle;
import static com.melmelor.music.PlayerTestSupport.ids;
import static com.melmelor.music.PlayerTestSupport.songs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.RemoteException;

import com.melmelor.music.provider.MusicDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import model.QueueItem;
import utils.MusicUtils;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {

    /**
     * The one test Application is used for starting playback, the database and the recorded
     * broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MusicPlaybackService service;

    @Before
    public void connect() {
        // A new MusicService is set up and bound before each test. Its binder interface is kept
        // for direct calls.
        service = PlayerTestSupport.connect(app);
    }

    private void play(List<QueueItem> songs, int position, boolean shuffle) {
        // After playAll, idle runs the queued preparation so the chosen song is already playing
        // when the caller asserts.
        MusicPlayer.playAll(app, ids(songs), position, -1, MusicUtils.SourceType.NA, shuffle, songs);
        idle();
    }

    private static long[] queueIds() {
        // The ids come from the queue MusicPlayer reports, in queue order. That order is the list
        // order even while shuffling.
        QueueItem[] items = MusicPlayer.getQueueItems();
        long[] ids = new long[items.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = items[i].id;
        }
        return ids;
    }

    /** Lets the current song play to its end (10 s) and the next one start. */
    private static void finishSong() {
        // Moving the clock on by 10 000 ms, the length songs() registers for every source, makes
        // the current song's completion due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10_000));
    }

    @Test
    public void playAllPlaysTheTappedSongRecordsItAndTellsTheApp() {
        List<QueueItem> songs = songs(1, 3);
        // There is no idle here, so the state before preparation finishes can be checked.
        MusicPlayer.playAll(app, ids(songs), 1, -1, MusicUtils.SourceType.NA, false, songs);
        assertTrue(MusicPlayer.isPreparing());
        assertFalse(MusicPlayer.isPlaying());
        idle();

        // Position 1 of songs 1, 2, 3 is id 2.
        assertEquals(2, MusicPlayer.getCurrentAudioId());
        assertEquals(1, MusicPlayer.getQueuePosition());
        assertEquals("Song 2", MusicPlayer.getCurrentItem().title);
        assertTrue(MusicPlayer.isPlaying());
        assertFalse(MusicPlayer.isPreparing());
        assertArrayEquals(new long[]{1, 2, 3}, queueIds());
        // The duration is the 10 000 ms registered for the source, not the item's duration field.
        assertEquals(10_000, MusicPlayer.duration());
        // The song that started is first in the recent songs list.
        assertEquals(2, MusicDatabase.getInstance(app).getRecentSongs().get(0).id);

        Set<String> sent = new HashSet<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // Every broadcast must be limited to the app's own package.
            assertEquals(app.getPackageName(), intent.getPackage());
            sent.add(intent.getAction());
        }
        assertTrue(sent.contains(MusicService.META_CHANGED));
        assertTrue(sent.contains(MusicService.PLAYSTATE_CHANGED));
    }

    @Test
    public void queueEditsKeepOrderAndTheCurrentSong() {
        play(songs(1, 3), 0, false);
        List<QueueItem> extra = songs(10, 2);
        // playNext inserts after the current song at index 0 and addToQueue appends, which gives
        // 1, 10, 2, 3, 11.
        MusicPlayer.playNext(app, new long[]{10}, -1, MusicUtils.SourceType.NA,
                new QueueItem[]{extra.get(0)});
        MusicPlayer.addToQueue(app, new long[]{11}, -1, MusicUtils.SourceType.NA,
                new QueueItem[]{extra.get(1)});
        assertArrayEquals(new long[]{1, 10, 2, 3, 11}, queueIds());
        assertEquals(1, MusicPlayer.getCurrentAudioId());

        // A stale index is ignored in favour of the id.
        assertTrue(MusicPlayer.removeFromQueue(2, 0));
        // Id 2 was at index 2, not index 0, yet only id 2 is gone.
        assertArrayEquals(new long[]{1, 10, 3, 11}, queueIds());
        // An id that is not in the queue returns false and leaves the queue as it was.
        assertFalse(MusicPlayer.removeFromQueue(99, 0));

        // Removing the playing song plays the one that follows it.
        assertTrue(MusicPlayer.removeFromQueue(1, 0));
        idle();
        // After id 1 is removed, the queue is 10, 3, 11, so id 10 follows and starts.
        assertEquals(10, MusicPlayer.getCurrentAudioId());
        assertTrue(MusicPlayer.isPlaying());

        // Index 2 of 10, 3, 11 is id 11.
        MusicPlayer.setQueuePosition(2);
        idle();
        assertEquals(11, MusicPlayer.getCurrentAudioId());
        assertTrue(MusicPlayer.isPlaying());
        assertArrayEquals(new long[]{10, 3, 11}, queueIds());
    }

    @Test
    public void removingTheLastPausedSongMakesTheOneBeforeItCurrentAndStopped() {
        play(songs(1, 3), 2, false);
        // The song is playing, so this pauses it.
        MusicPlayer.playOrPause();
        assertTrue(MusicPlayer.removeFromQueue(3, 2));
        // With id 3 gone, id 2 at index 1 becomes current but is neither playing nor paused. This
        // stopped state is different from a pause.
        assertEquals(2, MusicPlayer.getCurrentAudioId());
        assertFalse(MusicPlayer.isPlaying());
        assertFalse(MusicPlayer.isPaused());
    }

    @Test
    public void nextAndPreviousAtTheEndsFollowTheRepeatMode() throws RemoteException {
        play(songs(1, 3), 2, false);
        // Repeat off: nothing after the last, the first song just starts again.
        MusicPlayer.next();
        // next on the last song with repeat off leaves id 3 current.
        assertEquals(3, MusicPlayer.getCurrentAudioId());
        MusicPlayer.setQueuePosition(0);
        // previous at index 0 starts song 1 again. The idle lets it begin playing.
        MusicPlayer.previous();
        idle();
        assertEquals(1, MusicPlayer.getCurrentAudioId());
        assertTrue(MusicPlayer.isPlaying());

        // The repeat mode is set on the service directly through its binder interface.
        service.setRepeatMode(MusicService.REPEAT_ALL);
        MusicPlayer.previous();
        // With REPEAT_ALL, previous from the first song wraps to the last.
        assertEquals(3, MusicPlayer.getCurrentAudioId());
        MusicPlayer.next();
        // With REPEAT_ALL, next from the last song wraps to the first.
        assertEquals(1, MusicPlayer.getCurrentAudioId());

        // Repeat one: a finished song plays again; next still moves on.
        service.setRepeatMode(MusicService.REPEAT_CURRENT);
        // This idle lets the song chosen by the last next start, so its 10 s run begins before
        // finishSong.
        idle();
        finishSong();
        assertEquals(1, MusicPlayer.getCurrentAudioId());
        assertTrue(MusicPlayer.isPlaying());
        // From id 3 at index 2, next still wraps to id 1 under REPEAT_CURRENT.
        MusicPlayer.setQueuePosition(2);
        MusicPlayer.next();
        assertEquals(1, MusicPlayer.getCurrentAudioId());
    }

    @Test
    public void finishedSongsMoveOnAndTheQueueEndStops() throws RemoteException {
        play(songs(1, 2), 0, false);
        finishSong();
        // Song 1 ends and the next one starts by itself.
        assertEquals(2, MusicPlayer.getCurrentAudioId());
        assertTrue(MusicPlayer.isPlaying());
        finishSong();
        // Song 2 is the end of the queue with repeat off. It stays current but ends stopped, not
        // paused.
        assertEquals(2, MusicPlayer.getCurrentAudioId());
        assertFalse(MusicPlayer.isPlaying());
        assertFalse(MusicPlayer.isPaused());

        // Play again from the stop.
        MusicPlayer.playOrPause();
        idle();
        assertTrue(MusicPlayer.isPlaying());
        assertEquals(2, MusicPlayer.getCurrentAudioId());
    }

    @Test
    public void shufflePlaysEverySongOnceARoundInAnotherOrder() throws RemoteException {
        List<QueueItem> songs = songs(1, 10);
        play(songs, 0, true);
        assertTrue(service.isShuffling());
        long[] order = new long[songs.size()];
        // The first pass reads the randomly chosen first song without calling next. Each later
        // pass moves on one step.
        for (int i = 0; i < order.length; i++) {
            if (i > 0) {
                MusicPlayer.next();
            }
            order[i] = MusicPlayer.getCurrentAudioId();
        }
        // Ten distinct ids in ten steps mean no song came twice in the round.
        assertEquals(10, Arrays.stream(order).distinct().count());
        // After the (random) first song, the other 9 in list order would be a 1 in 9! chance.
        long[] rest = Arrays.stream(ids(songs)).filter(id -> id != order[0]).toArray();
        // The 1 in 9! chance is 1 in 362 880, so this check can fail by chance, but only very
        // rarely.
        assertFalse("played in list order", Arrays.equals(rest, Arrays.copyOfRange(order, 1, 10)));
        // The end of the round without repeat: next stays, previous goes back in the round.
        MusicPlayer.next();
        // At the end of the round, next leaves the last played song current.
        assertEquals(order[9], MusicPlayer.getCurrentAudioId());
        MusicPlayer.previous();
        // previous follows the shuffled order that was played, not the queue order.
        assertEquals(order[8], MusicPlayer.getCurrentAudioId());
        // The queue itself keeps the list's order.
        assertArrayEquals(ids(songs), queueIds());
    }

    @Test
    public void pauseAndResume() {
        play(songs(1, 2), 0, false);
        MusicPlayer.playOrPause();
        assertTrue(MusicPlayer.isPaused());
        assertFalse(MusicPlayer.isPlaying());
        MusicPlayer.playOrPause();
        assertTrue(MusicPlayer.isPlaying());
        assertFalse(MusicPlayer.isPaused());
        // Pausing and resuming does not record the song again, so there is one recent entry.
        assertEquals(1, MusicDatabase.getInstance(app).getRecentSongs().size());
    }

    @Test
    public void aSongThatCannotBeOpenedStaysCurrentButStopped() {
        // This item's URL is never registered with addMedia, so MediaPlayer cannot prepare it.
        QueueItem broken = new QueueItem();
        broken.id = 7;
        broken.audio = "http://127.0.0.1/audio/missing.mp3";
        List<QueueItem> list = new ArrayList<>(songs(1, 1));
        // Putting the broken item first makes it the song playAll opens.
        list.add(0, broken);
        play(list, 0, false);
        assertEquals(7, MusicPlayer.getCurrentAudioId());
        assertFalse(MusicPlayer.isPlaying());
        assertFalse(MusicPlayer.isPreparing());
        // A song that failed to open is not recorded as recently played.
        assertTrue(MusicDatabase.getInstance(app).getRecentSongs().isEmpty());
        // next moves past the failed song to id 1, which plays normally.
        MusicPlayer.next();
        idle();
        assertEquals(1, MusicPlayer.getCurrentAudioId());
        assertTrue(MusicPlayer.isPlaying());
    }
}
