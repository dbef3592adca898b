/*
 * Checks that calls made through MusicPlaybackService's binder proxy reach the stub's
 * implementation with every argument intact, and that return values, objects and nulls come back
 * the same way. RecordingService implements the stub, logs each call's name and arguments into
 * calls, and answers with fixed results. Because its queryLocalInterface returns null, asInterface
 * must wrap it in a separate proxy rather than hand back the same object. The reflective helpers
 * fill every QueueItem field with a different value, so a field lost or swapped on the way shows
 * up as a mismatch.
 */
package com.melmelor.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.IInterface;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import model.QueueItem;
import model.TrackInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android Binder and Parcel classes that the proxy and stub need when
 * running on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPlaybackServiceTest {
    /** Records the arguments of the calls under test; its binder is never found locally. */
    static class RecordingService extends MusicPlaybackService.MusicServiceStub {
        /**
         * Each entry holds the method name at index 0, then its arguments in parameter order.
         * Tests read entries by position, so they rely on the calls arriving in the order they
         * were made.
         */
        final List<Object[]> calls = new ArrayList<>();

        /**
         * With null here, asInterface cannot use this object directly, so each call must go
         * through a transaction and be rebuilt on the stub side.
         */
        @Override public IInterface queryLocalInterface(String descriptor) { return null; }

        @Override public void enqueue(long[] ids, int index, long position, int mode, QueueItem[] items) {
            calls.add(new Object[] {"enqueue", ids, index, position, mode, items});
        }
        @Override public void enqueueNext(long[] ids, int index, long position, int mode, QueueItem[] items) {
            calls.add(new Object[] {"enqueueNext", ids, index, position, mode, items});
        }
        @Override public TrackInfo getTrackAt(int index) {
            calls.add(new Object[] {"getTrackAt", index});
            // Only index 3 returns a track, and its field values are known. Any other index
            // returns null, so the test can check a parcelled object and a null result.
            return index == 3 ? new TrackInfo(77L, "Song", "Band", 215L) : null;
        }
        @Override public boolean removeFromQueue(long trackId, int index) {
            calls.add(new Object[] {"removeFromQueue", trackId, index});
            // This returns true only for id 77, so a test can tell a true result from a false one
            // after the round trip.
            return trackId == 77L;
        }

        /**
         * The remaining overrides only satisfy the interface with zero, null or no-op results. No
         * test calls them.
         */
        @Override public int calculateOffset(int index, int offset) { return 0; }
        @Override public void clearQueue() { }
        @Override public String getAlbum() { return null; }
        @Override public int getAudioSessionId() { return 0; }
        @Override public String getArtist() { return null; }
        @Override public long getBufferedDuration() { return 0; }
        @Override public long getBufferedPosition() { return 0; }
        @Override public long getCurrentId() { return 0; }
        @Override public int getCurrentIndex() { return 0; }
        @Override public TrackInfo getCurrentTrack() { return null; }
        @Override public long getDuration() { return 0; }
        @Override public int getDurationAt(int index) { return 0; }
        @Override public String getGenre() { return null; }
        @Override public int getIndexOfTrack(long trackId) { return 0; }
        @Override public int getNextIndex() { return 0; }
        @Override public String getPath() { return null; }
        @Override public long getPosition() { return 0; }
        @Override public QueueItem[] getQueueItems() { return null; }
        @Override public long[] getQueueIds() { return null; }
        @Override public int getQueueSize() { return 0; }
        @Override public int getRepeatMode() { return 0; }
        @Override public long getSeekPosition() { return 0; }
        @Override public int[] getSelectedIndexes() { return null; }
        @Override public int getShuffleMode() { return 0; }
        @Override public long getTrackDuration() { return 0; }
        @Override public long getTrackIdAt(int index) { return 0; }
        @Override public long getTrackIdOf(long id) { return 0; }
        @Override public String getTitle() { return null; }
        @Override public int getVolume() { return 0; }
        @Override public boolean isPlaying() { return false; }
        @Override public boolean isShuffling() { return false; }
        @Override public void moveTrack(int from, int to) { }
        @Override public void next() { }
        @Override public void open(String path) { }
        @Override public void pause() { }
        @Override public void previous() { }
        @Override public void refresh() { }
        @Override public void seekTo(long position) { }
        @Override public void setRepeatMode(int mode) { }
        @Override public void setShuffleMode(int mode) { }
        @Override public void setShuffling(boolean enabled) { }
        @Override public void setVolume(int volume) { }
        @Override public void stop() { }
    }

    final RecordingService service = new RecordingService();
    /**
     * JUnit builds a new test instance for each test, so each test gets a fresh service with an
     * empty calls list and its own proxy.
     */
    final MusicPlaybackService proxy = MusicPlaybackService.MusicServiceStub.asInterface(service);

    /** QueueItem's own instance fields: every one must cross the binder. */
    static List<Field> fields() {
        // Static fields are skipped because they are not part of an item's state. Both item and
        // the test walk the fields in the order getDeclaredFields returns them.
        List<Field> fields = new ArrayList<>();
        for (Field f : QueueItem.class.getDeclaredFields()) {
            if (!Modifier.isStatic(f.getModifiers())) fields.add(f);
        }
        return fields;
    }

    /** An item whose every field holds its own value. */
    static QueueItem item(int seed) throws IllegalAccessException {
        // A counter starting at seed gives each field its own value. A long field gets 1000 times
        // the counter, an int field gets the counter, and any other field gets its name plus the
        // counter. For example, seed 1 with fields long id, String title and int n gives id 1000,
        // title "title2" and n 3.
        QueueItem item = new QueueItem();
        int n = seed;
        for (Field f : fields()) {
            if (f.getType() == long.class) f.setLong(item, 1000L * n++);
            else if (f.getType() == int.class) f.setInt(item, n++);
            else f.set(item, f.getName() + n++);
        }
        return item;
    }

    @Test
    public void enqueueCallsArriveWithEveryArgumentAndItemField() throws Exception {
        assertNotSame(service, proxy);
        // Seeds 1 and 50 keep the two items' values apart while QueueItem has fewer than 49
        // instance fields. A field taken from the wrong item therefore also fails.
        QueueItem[] items = {item(1), item(50)};
        long[] ids = {11L, 12L};
        proxy.enqueue(ids, 1, 90_000L, 2, items);
        // A null items array checks that null arrives as null and not as an empty array.
        proxy.enqueueNext(ids, 0, 5L, 1, null);

        Object[] call = service.calls.get(0);
        assertEquals("enqueue", call[0]);
        assertArrayEquals(ids, (long[]) call[1]);
        // List equality compares boxed types, so Integer 1 does not equal Long 1. This line
        // therefore also checks that ints stay ints and the long stays a long.
        assertEquals(List.of(1, 90_000L, 2), List.of(call[2], call[3], call[4]));
        QueueItem[] received = (QueueItem[]) call[5];
        assertEquals(2, received.length);
        for (Field f : fields()) {
            // The field name is the failure message, so a failing assertion names the field that
            // was lost.
            assertEquals(f.getName(), f.get(items[0]), f.get(received[0]));
            assertEquals(f.getName(), f.get(items[1]), f.get(received[1]));
        }

        call = service.calls.get(1);
        assertEquals("enqueueNext", call[0]);
        assertEquals(List.of(0, 5L, 1), List.of(call[2], call[3], call[4]));
        assertNull(call[5]);
    }

    @Test
    public void getTrackAtBringsBackTheTrackOrNull() {
        TrackInfo track = proxy.getTrackAt(3);
        // Packing the four fields into one list compares them in a single assertion.
        assertEquals(List.of(77L, "Song", "Band", 215L),
                List.of(track.id, track.title, track.artist, track.duration));
        assertNull(proxy.getTrackAt(4));
        // This confirms that the stub received the index argument of each call unchanged.
        assertEquals(List.of(3, 4), List.of(service.calls.get(0)[1], service.calls.get(1)[1]));
    }

    @Test
    public void removeFromQueueBringsBackTheResult() throws Exception {
        assertTrue(proxy.removeFromQueue(77L, 5));
        assertFalse(proxy.removeFromQueue(78L, 6));
        assertEquals(List.of(77L, 5), List.of(service.calls.get(0)[1], service.calls.get(0)[2]));
        assertEquals(List.of(78L, 6), List.of(service.calls.get(1)[1], service.calls.get(1)[2]));
    }
}
