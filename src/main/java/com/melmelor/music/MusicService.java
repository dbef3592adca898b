package com.melmelor.music;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;

import com.melmelor.music.provider.MusicDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import model.QueueItem;
import model.TrackInfo;

/**
 * Plays the queue: holds the songs in order, streams the current one's audio URL with a
 * MediaPlayer and moves on when it completes. Clients use it through its binder, a
 * MusicPlaybackService (see MusicPlayer). Times are in milliseconds.
 */
public class MusicService extends Service {

    /** Sent (to this package only) when the current song or the queue changes. */
    public static final String META_CHANGED = "com.melmelor.music.metachanged";
    /** Sent (to this package only) when playing, pausing, preparing or stopping. */
    public static final String PLAYSTATE_CHANGED = "com.melmelor.music.playstatechanged";

    /** Enqueue modes: replace the queue and play, insert after the current song, append. */
    public static final int NOW = 1;
    public static final int NEXT = 2;
    public static final int LAST = 3;

    public static final int REPEAT_NONE = 0;
    public static final int REPEAT_CURRENT = 1;
    public static final int REPEAT_ALL = 2;

    public static final int SHUFFLE_NONE = 0;
    public static final int SHUFFLE_NORMAL = 1;

    /** One place in the queue (a song may be queued twice; each place is its own slot). */
    private static final class Slot {
        /**
         * Given by the caller and may differ from item.id; queries by id use this one.
         */
        final long id;
        final QueueItem item;

        Slot(long id, QueueItem item) {
            this.id = id;
            this.item = item;
        }
    }

    private final ServiceStub binder = new ServiceStub();
    private final Random random = new Random();

    /**
     * Slot has no equals, so indexOf and remove find a slot by identity, not by song id.
     */
    private final ArrayList<Slot> queue = new ArrayList<>();
    /** The play order while shuffling: every slot of the queue once, the current one included. */
    private final ArrayList<Slot> shuffleOrder = new ArrayList<>();
    /**
     * Null while nothing is queued; otherwise it can stay set with no player loaded (stopped,
     * failed or ended).
     */
    private Slot current;
    private boolean shuffling;
    private int repeatMode = REPEAT_NONE;
    /**
     * 0 to 100, kept across songs; each new player is given it.
     */
    private int volume = 100;

    private MediaPlayer player;
    /**
     * 0 until the first player or getAudioSessionId makes one; later players reuse it, so clients
     * keep one session id.
     */
    private int audioSessionId;
    /** The audio URL loaded into the player; empty when stopped. */
    private String path = "";
    /**
     * True only while player is set, so it guards every call on player.
     */
    private boolean prepared;
    /** Whether the loaded song should play (false once paused or stopped). */
    private boolean playWhenReady;
    /** Where to start once prepared; -1 for the beginning. */
    private long pendingSeek = -1;
    private int bufferedPercent;
    /** Whether the loaded song has started (and so is recorded as recently played). */
    private boolean started;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        synchronized (this) {
            releasePlayer();
        }
        super.onDestroy();
    }

    private void notifyChange(String action) {
        sendBroadcast(new Intent(action).setPackage(getPackageName()));
    }

    // ---- the player ----

    private void releasePlayer() {
        // Leaves current, the queue and playWhenReady alone; callers decide whether the song is
        // still meant to play.
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        path = "";
        bufferedPercent = 0;
    }

    /** Makes slot the current song and loads its audio; it plays once prepared when play is set. */
    private void load(Slot slot, boolean play, long startAt) {
        // Compared before current changes: reloading the same slot sends PLAYSTATE_CHANGED but not
        // META_CHANGED.
        boolean changed = current != slot;
        current = slot;
        // The old player goes first, so its late callbacks fail the mp == player checks.
        releasePlayer();
        pendingSeek = startAt > 0 ? startAt : -1;
        playWhenReady = play;
        started = false;
        String url = slot.item.getAudio();
        if (url != null && !url.isEmpty()) {
            MediaPlayer mp = new MediaPlayer();
            try {
                // The session must be set before the data source, as MediaPlayer requires.
                if (audioSessionId == 0) {
                    audioSessionId = mp.getAudioSessionId();
                } else {
                    mp.setAudioSessionId(audioSessionId);
                }
                mp.setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
                mp.setOnPreparedListener(this::onPrepared);
                mp.setOnCompletionListener(this::onCompletion);
                mp.setOnErrorListener(this::onError);
                mp.setOnBufferingUpdateListener((p, percent) -> {
                    if (p == player) {
                        bufferedPercent = percent;
                    }
                });
                mp.setDataSource(url);
                mp.setVolume(volume / 100f, volume / 100f);
                // Prepares without blocking; onPrepared starts playback if playWhenReady is still
                // set by then.
                mp.prepareAsync();
                // Set only after every call above succeeded, so a failure leaves player null and
                // path empty.
                player = mp;
                path = url;
            } catch (Exception e) {
                // A source that cannot be opened leaves the song current but stopped.
                mp.release();
                playWhenReady = false;
            }
        } else {
            playWhenReady = false;
        }
        if (changed) {
            notifyChange(META_CHANGED);
        }
        notifyChange(PLAYSTATE_CHANGED);
    }

    /**
     * Shares the binder's lock; a callback from a player already replaced is ignored.
     */
    private synchronized void onPrepared(MediaPlayer mp) {
        if (mp != player) {
            return;
        }
        prepared = true;
        // Sources not starting with http count as fully buffered, so getBufferedPosition gives the
        // whole duration.
        if (!path.startsWith("http")) {
            bufferedPercent = 100;
        }
        if (pendingSeek >= 0) {
            // MediaPlayer takes int ms; the cast holds up to about 24.8 days (2,147,483,647 ms).
            mp.seekTo((int) pendingSeek);
            pendingSeek = -1;
        }
        if (playWhenReady) {
            startPlayer();
        }
        notifyChange(PLAYSTATE_CHANGED);
    }

    /** Starts the prepared player; the first start of a loaded song records it. */
    private void startPlayer() {
        player.start();
        // Recorded once per load, not again on each resume after a pause.
        if (!started) {
            started = true;
            MusicDatabase.getInstance(this).addRecentSong(current.item);
        }
    }

    private synchronized void onCompletion(MediaPlayer mp) {
        if (mp != player) {
            return;
        }
        // auto, so repeat-one gives this same slot and load starts it over.
        Slot next = nextSlot(true, false);
        if (next != null) {
            load(next, true, 0);
        } else {
            // The end of the queue without repeat: the last song stays current, stopped.
            playWhenReady = false;
            releasePlayer();
            notifyChange(PLAYSTATE_CHANGED);
        }
    }

    /**
     * Returning true marks the error handled, so MediaPlayer does not go on to call onCompletion.
     */
    private synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        if (mp == player) {
            playWhenReady = false;
            releasePlayer();
            notifyChange(PLAYSTATE_CHANGED);
        }
        return true;
    }

    private boolean isPlayerPlaying() {
        // prepared is checked first; it is false whenever player is null.
        return prepared && player.isPlaying();
    }

    // ---- the queue ----

    /**
     * The slot after the current one in play order. A completion (auto) with repeat-one repeats
     * the song; at the end, repeat off gives null, the other modes wrap (a shuffled queue gets a
     * new order, unless peek, which then gives null).
     */
    private Slot nextSlot(boolean auto, boolean peek) {
        if (current == null) {
            return null;
        }
        if (auto && repeatMode == REPEAT_CURRENT) {
            return current;
        }
        List<Slot> order = shuffling ? shuffleOrder : queue;
        // -1 when current is not in the order, and then i + 1 gives its first slot.
        int i = order.indexOf(current);
        if (i + 1 < order.size()) {
            return order.get(i + 1);
        }
        // && binds first: null when repeat is off, or when peeking at a shuffled queue, since a
        // peek must not reshuffle.
        if (repeatMode == REPEAT_NONE || peek && shuffling) {
            return null;
        }
        if (shuffling) {
            reshuffle(null);
            // The new round does not start with the song just played: it swaps with a random later
            // slot, e.g. one of 1 to 4 out of five.
            if (shuffleOrder.size() > 1 && shuffleOrder.get(0) == current) {
                Collections.swap(shuffleOrder, 0, 1 + random.nextInt(shuffleOrder.size() - 1));
            }
        }
        // order is shuffleOrder itself when shuffling, so this reads the new round.
        return order.get(0);
    }

    /** A new shuffled order of the whole queue, starting with first when it is given. */
    private void reshuffle(Slot first) {
        shuffleOrder.clear();
        shuffleOrder.addAll(queue);
        Collections.shuffle(shuffleOrder, random);
        if (first != null) {
            // Removes this very slot; a second slot of the same song stays where it fell.
            shuffleOrder.remove(first);
            shuffleOrder.add(0, first);
        }
    }

    private static ArrayList<Slot> slots(long[] ids, QueueItem[] items) {
        ArrayList<Slot> list = new ArrayList<>();
        // ids set the count when given: ids {7,8} with items {A} give (7,A) and (8, an empty item
        // with id 8). Without ids, item ids are used, -1 for a null item.
        int n = ids != null ? ids.length : items != null ? items.length : 0;
        for (int i = 0; i < n; i++) {
            QueueItem item = items != null && i < items.length ? items[i] : null;
            long id = ids != null ? ids[i] : item != null ? item.id : -1;
            if (item == null) {
                item = new QueueItem();
                item.id = id;
            }
            list.add(new Slot(id, item));
        }
        return list;
    }

    /** Inserts slots into the queue at index; while shuffling, after the current one (next) or
     *  at random places among the songs still to come. */
    private void insert(int index, List<Slot> added, boolean next) {
        queue.addAll(index, added);
        if (shuffling) {
            int from = shuffleOrder.indexOf(current) + 1;
            if (next) {
                shuffleOrder.addAll(from, added);
            } else {
                for (Slot s : added) {
                    // A place from from to the end, inclusive: with 3 slots and from 1, place 1, 2
                    // or 3.
                    shuffleOrder.add(from + random.nextInt(shuffleOrder.size() - from + 1), s);
                }
            }
        }
    }

    private QueueItem itemAt(int index) {
        return index >= 0 && index < queue.size() ? queue.get(index).item : null;
    }

    private static String artistOf(QueueItem item) {
        return item.artistName != null ? item.artistName : item.artist;
    }

    /** The binder: every MusicPlaybackService call, on the service's state. */
    private final class ServiceStub extends MusicPlaybackService.MusicServiceStub {

        @Override
        public void enqueue(long[] ids, int index, long position, int mode, QueueItem[] items) {
            synchronized (MusicService.this) {
                // Empty input returns before any change, leaving the queue and playback as they
                // were.
                ArrayList<Slot> added = slots(ids, items);
                if (added.isEmpty()) {
                    return;
                }
                if (mode == NOW) {
                    queue.clear();
                    queue.addAll(added);
                    // An out-of-range index starts at the first song, or at a random one while
                    // shuffling (MusicPlayer passes -1 for that).
                    Slot start = index >= 0 && index < added.size() ? added.get(index)
                            : added.get(shuffling ? random.nextInt(added.size()) : 0);
                    if (shuffling) {
                        reshuffle(start);
                    }
                    current = null;
                    load(start, true, position);
                    return;
                }
                // No current song counts as an empty queue: additions are appended and the first
                // of them plays.
                boolean wasEmpty = current == null;
                // NEXT goes right after the current slot; any other mode appends.
                insert(mode == NEXT && !wasEmpty ? queue.indexOf(current) + 1 : queue.size(),
                        added, mode == NEXT);
                if (wasEmpty) {
                    load(added.get(0), true, 0);
                } else {
                    notifyChange(META_CHANGED);
                }
            }
        }

        /** Inserts the songs after the current one; mode NOW also plays the first of them. */
        @Override
        public void enqueueNext(long[] ids, int index, long position, int mode, QueueItem[] items) {
            synchronized (MusicService.this) {
                ArrayList<Slot> added = slots(ids, items);
                if (added.isEmpty()) {
                    return;
                }
                boolean wasEmpty = current == null;
                insert(wasEmpty ? queue.size() : queue.indexOf(current) + 1, added, true);
                if (wasEmpty || mode == NOW) {
                    // position applies only to this first added song.
                    load(added.get(0), true, position);
                } else {
                    notifyChange(META_CHANGED);
                }
            }
        }

        /** Plays the queued song with this audio URL, or else the URL alone as the new queue. */
        @Override
        public void open(String path) {
            synchronized (MusicService.this) {
                for (Slot s : queue) {
                    // path must not be null; the first slot with that URL wins.
                    if (path.equals(s.item.getAudio())) {
                        load(s, true, 0);
                        return;
                    }
                }
                QueueItem item = new QueueItem();
                item.audio = path;
                // The URL's last segment becomes the title: a path ending in /b/c.mp3 gives c.mp3.
                item.title = Uri.parse(path).getLastPathSegment();
                // Re-enters the lock already held, which Java locks allow; id 0 marks a song known
                // only by its URL.
                enqueue(new long[]{0}, 0, 0, NOW, new QueueItem[]{item});
            }
        }

        @Override
        public void next() {
            synchronized (MusicService.this) {
                // Not auto: a manual skip moves on even under repeat-one.
                Slot next = nextSlot(false, false);
                if (next != null) {
                    load(next, true, 0);
                }
            }
        }

        /** Goes back one song; at the start without repeat it starts the song again. */
        @Override
        public void previous() {
            synchronized (MusicService.this) {
                if (current == null) {
                    return;
                }
                List<Slot> order = shuffling ? shuffleOrder : queue;
                int i = order.indexOf(current);
                if (i == 0 && repeatMode == REPEAT_NONE) {
                    // When not prepared (loading or stopped), a reload is the way to restart.
                    if (prepared) {
                        player.seekTo(0);
                        if (!player.isPlaying()) {
                            playWhenReady = true;
                            startPlayer();
                            notifyChange(PLAYSTATE_CHANGED);
                        }
                    } else {
                        load(current, true, 0);
                    }
                    return;
                }
                // Steps back, wrapping from the first slot to the last; an i of -1 (current not in
                // the order) also gives the last.
                load(order.get(i > 0 ? i - 1 : order.size() - 1), true, 0);
            }
        }

        @Override
        public void pause() {
            synchronized (MusicService.this) {
                // Cleared even while preparing, so onPrepared will not start the song.
                playWhenReady = false;
                if (isPlayerPlaying()) {
                    player.pause();
                }
                notifyChange(PLAYSTATE_CHANGED);
            }
        }

        /** Plays the current song: resumes it when paused, loads it again when stopped. */
        @Override
        public void refresh() {
            synchronized (MusicService.this) {
                if (current == null || playWhenReady) {
                    return;
                }
                if (path.isEmpty()) {
                    // Stopped: reloads, starting at a seek made while stopped, or else at the
                    // beginning.
                    load(current, true, pendingSeek);
                    return;
                }
                playWhenReady = true;
                if (prepared) {
                    startPlayer();
                }
                notifyChange(PLAYSTATE_CHANGED);
            }
        }

        /** Stops and unloads the song; the queue and the current song stay. */
        @Override
        public void stop() {
            synchronized (MusicService.this) {
                playWhenReady = false;
                releasePlayer();
                notifyChange(PLAYSTATE_CHANGED);
            }
        }

        @Override
        public void seekTo(long position) {
            synchronized (MusicService.this) {
                if (prepared) {
                    player.seekTo((int) position);
                } else {
                    pendingSeek = position;
                }
            }
        }

        @Override
        public boolean isPlaying() {
            synchronized (MusicService.this) {
                return isPlayerPlaying();
            }
        }

        /** Removes the slot at index when it holds trackId, else the first slot holding it. When
         *  that is the current song, the next one (see next()) takes its place. */
        @Override
        public boolean removeFromQueue(long trackId, int index) {
            synchronized (MusicService.this) {
                // index must be in range and hold trackId, else the first slot with trackId is
                // used, so a stale index still removes the right song.
                if (index < 0 || index >= queue.size() || queue.get(index).id != trackId) {
                    index = getIndexOfTrack(trackId);
                    if (index < 0) {
                        return false;
                    }
                }
                Slot removed = queue.get(index);
                if (removed != current) {
                    queue.remove(index);
                    shuffleOrder.remove(removed);
                    notifyChange(META_CHANGED);
                    return true;
                }
                // Worked out before removal, while current is still in the order.
                Slot next = nextSlot(false, false);
                List<Slot> order = shuffling ? shuffleOrder : queue;
                // Where the removed slot stood; after removal that place holds the slot that
                // followed it.
                int at = order.indexOf(removed);
                queue.remove(index);
                shuffleOrder.remove(removed);
                if (queue.isEmpty()) {
                    clearQueue();
                    return true;
                }
                // Goes on playing only if it was meant to and a next song exists.
                boolean play = playWhenReady && next != null;
                if (next == null) {
                    // The last one without repeat: the one before it becomes current.
                    next = order.get(Math.min(at, order.size() - 1));
                }
                if (play) {
                    load(next, true, 0);
                } else {
                    // Made current without loading, so nothing starts until refresh or next.
                    playWhenReady = false;
                    releasePlayer();
                    current = next;
                    notifyChange(META_CHANGED);
                    notifyChange(PLAYSTATE_CHANGED);
                }
                return true;
            }
        }

        @Override
        public void moveTrack(int from, int to) {
            synchronized (MusicService.this) {
                if (from < 0 || from >= queue.size() || to < 0 || to >= queue.size()) {
                    return;
                }
                // Only the queue moves; shuffleOrder holds the same slots. For example from 0 to 2
                // turns [A,B,C] into [B,C,A].
                queue.add(to, queue.remove(from));
                notifyChange(META_CHANGED);
            }
        }

        @Override
        public void clearQueue() {
            synchronized (MusicService.this) {
                playWhenReady = false;
                releasePlayer();
                queue.clear();
                shuffleOrder.clear();
                current = null;
                notifyChange(META_CHANGED);
                notifyChange(PLAYSTATE_CHANGED);
            }
        }

        @Override
        public void setRepeatMode(int mode) {
            synchronized (MusicService.this) {
                repeatMode = mode == REPEAT_CURRENT || mode == REPEAT_ALL ? mode : REPEAT_NONE;
            }
        }

        @Override
        public int getRepeatMode() {
            synchronized (MusicService.this) {
                return repeatMode;
            }
        }

        /** Turning shuffle on starts a round from the current song through all the others. */
        @Override
        public void setShuffling(boolean enabled) {
            synchronized (MusicService.this) {
                // Turning on while already on keeps the order; turning off drops it, and play then
                // follows the queue.
                if (enabled && !shuffling) {
                    reshuffle(current);
                } else if (!enabled) {
                    shuffleOrder.clear();
                }
                shuffling = enabled;
            }
        }

        @Override
        public void setShuffleMode(int mode) {
            setShuffling(mode != SHUFFLE_NONE);
        }

        @Override
        public int getShuffleMode() {
            return isShuffling() ? SHUFFLE_NORMAL : SHUFFLE_NONE;
        }

        @Override
        public boolean isShuffling() {
            synchronized (MusicService.this) {
                return shuffling;
            }
        }

        /** 0 (silent) to 100 (full). */
        @Override
        public void setVolume(int level) {
            synchronized (MusicService.this) {
                volume = Math.max(0, Math.min(100, level));
                if (player != null) {
                    player.setVolume(volume / 100f, volume / 100f);
                }
            }
        }

        @Override
        public int getVolume() {
            synchronized (MusicService.this) {
                return volume;
            }
        }

        @Override
        public int getAudioSessionId() {
            synchronized (MusicService.this) {
                if (audioSessionId == 0) {
                    MediaPlayer mp = new MediaPlayer();
                    audioSessionId = mp.getAudioSessionId();
                    mp.release();
                }
                return audioSessionId;
            }
        }

        @Override
        public long getCurrentId() {
            synchronized (MusicService.this) {
                return current != null ? current.id : -1;
            }
        }

        @Override
        public int getCurrentIndex() {
            synchronized (MusicService.this) {
                return queue.indexOf(current);
            }
        }

        @Override
        public TrackInfo getCurrentTrack() {
            return getTrackAt(getCurrentIndex());
        }

        /** Duration (ms) as catalogued, for the song at index; null for no such index. */
        @Override
        public TrackInfo getTrackAt(int index) {
            synchronized (MusicService.this) {
                QueueItem item = itemAt(index);
                // Catalogued durations are scaled by 1000 to ms: 215 gives 215000.
                return item == null ? null : new TrackInfo(queue.get(index).id, item.title,
                        artistOf(item), item.duration * 1000);
            }
        }

        @Override
        public long getTrackIdAt(int index) {
            synchronized (MusicService.this) {
                return itemAt(index) != null ? queue.get(index).id : -1;
            }
        }

        /** The id itself when that song is queued, else -1. */
        @Override
        public long getTrackIdOf(long id) {
            return getIndexOfTrack(id) >= 0 ? id : -1;
        }

        @Override
        public int getIndexOfTrack(long trackId) {
            synchronized (MusicService.this) {
                for (int i = 0; i < queue.size(); i++) {
                    if (queue.get(i).id == trackId) {
                        return i;
                    }
                }
                return -1;
            }
        }

        /** The index a completion would play next; -1 at the end (or before a new shuffle). */
        @Override
        public int getNextIndex() {
            synchronized (MusicService.this) {
                // peek, so asking never reshuffles; under repeat-one this gives the current index.
                return queue.indexOf(nextSlot(true, true));
            }
        }

        /** The index offset places away from index, wrapping around the queue. */
        @Override
        public int calculateOffset(int index, int offset) {
            synchronized (MusicService.this) {
                // floorMod keeps the result in range: index 0, offset -1 and five songs give 4,
                // where % would give -1.
                return queue.isEmpty() ? -1 : Math.floorMod(index + offset, queue.size());
            }
        }

        /** The queue's indexes in play order (the shuffled order while shuffling). */
        @Override
        public int[] getSelectedIndexes() {
            synchronized (MusicService.this) {
                int[] indexes = new int[queue.size()];
                for (int i = 0; i < indexes.length; i++) {
                    // A shuffled order [C,A,B] of queue [A,B,C] gives {2,0,1}.
                    indexes[i] = shuffling ? queue.indexOf(shuffleOrder.get(i)) : i;
                }
                return indexes;
            }
        }

        @Override
        public QueueItem[] getQueueItems() {
            synchronized (MusicService.this) {
                QueueItem[] items = new QueueItem[queue.size()];
                for (int i = 0; i < items.length; i++) {
                    items[i] = queue.get(i).item;
                }
                return items;
            }
        }

        @Override
        public long[] getQueueIds() {
            synchronized (MusicService.this) {
                long[] ids = new long[queue.size()];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = queue.get(i).id;
                }
                return ids;
            }
        }

        @Override
        public int getQueueSize() {
            synchronized (MusicService.this) {
                return queue.size();
            }
        }

        /** The audio URL loaded into the player; empty when stopped. */
        @Override
        public String getPath() {
            synchronized (MusicService.this) {
                return path;
            }
        }

        @Override
        public long getPosition() {
            synchronized (MusicService.this) {
                // Before preparation the pending seek, or 0, stands in, so a seek shows at once.
                return prepared ? player.getCurrentPosition() : Math.max(0, pendingSeek);
            }
        }

        /** The loaded song's duration; -1 until it is prepared (0 when the stream has none). */
        @Override
        public long getDuration() {
            synchronized (MusicService.this) {
                // MediaPlayer gives -1 when a stream has no known length; it is clamped to 0 so
                // that -1 keeps meaning not prepared.
                return prepared ? Math.max(0, player.getDuration()) : -1;
            }
        }

        /** The current song's duration as catalogued. */
        @Override
        public long getTrackDuration() {
            synchronized (MusicService.this) {
                return current != null ? current.item.duration * 1000 : 0;
            }
        }

        @Override
        public int getDurationAt(int index) {
            synchronized (MusicService.this) {
                QueueItem item = itemAt(index);
                return item != null ? (int) (item.duration * 1000) : -1;
            }
        }

        /** Where a seek waits for the song to be prepared; -1 when none waits. */
        @Override
        public long getSeekPosition() {
            synchronized (MusicService.this) {
                return pendingSeek;
            }
        }

        /** How far into the song the stream is loaded. */
        @Override
        public long getBufferedPosition() {
            synchronized (MusicService.this) {
                return prepared ? Math.max(0, player.getDuration()) * bufferedPercent / 100 : 0;
            }
        }

        /** How much is loaded beyond the playing position. */
        @Override
        public long getBufferedDuration() {
            synchronized (MusicService.this) {
                return Math.max(0, getBufferedPosition() - getPosition());
            }
        }

        @Override
        public String getTitle() {
            synchronized (MusicService.this) {
                return current != null ? current.item.title : null;
            }
        }

        @Override
        public String getArtist() {
            synchronized (MusicService.this) {
                return current != null ? artistOf(current.item) : null;
            }
        }

        @Override
        public String getAlbum() {
            synchronized (MusicService.this) {
                return current != null ? current.item.albumTitle : null;
            }
        }

        /** The catalogue gives songs no genre. */
        @Override
        public String getGenre() {
            return null;
        }
    }
}
