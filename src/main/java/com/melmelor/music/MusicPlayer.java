package com.melmelor.music;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import model.QueueItem;
import utils.MusicUtils;

/**
 * The app's static way to the music service: binds to MusicService once per application and
 * makes every call through its MusicPlaybackService binder. Until the service is connected the
 * queries answer "nothing playing" and the commands do nothing.
 */
public class MusicPlayer {

    private static MusicPlaybackService service;
    private static Context boundContext;
    private static ServiceConnection connection;

    private MusicPlayer() {
    }

    /**
     * Binds the application to MusicService; the binding lasts as long as the application. A
     * binding of the same application that has not given a service yet is made anew.
     */
    public static boolean bindToService(Context context) {
        // The application context outlives activities, so the binding does too; a context without
        // one is used as it is.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app == boundContext) {
            if (service != null) {
                return true;
            }
            // Releases the earlier connection so only the new one stays registered; unbinding one
            // the system never registered throws.
            try {
                app.unbindService(connection);
            } catch (IllegalArgumentException notBound) {
                // the earlier bind found no service
            }
        }
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // Only the newest connection may set service; one from a replaced binding can
                // still call back late.
                if (connection == this) {
                    service = MusicPlaybackService.MusicServiceStub.asInterface(binder);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                if (connection == this) {
                    service = null;
                }
            }
        };
        connection = conn;
        boundContext = app;
        service = null;
        // BIND_AUTO_CREATE starts the service when needed; false means no binding was made and
        // service stays null.
        return app.bindService(new Intent(app, MusicService.class), conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Makes ids (with their items) the queue and plays the one at position; with shuffle, turns
     * shuffling on and starts anywhere. Null items (Home's ad slots) and their ids are left out,
     * and position moves down by the ones left out before it.
     */
    public static void playAll(Context context, long[] ids, int position, long sourceId,
                               MusicUtils.SourceType sourceType, boolean shuffle, List<QueueItem> items) {
        // Read once, so a disconnect midway cannot null it between the calls below.
        MusicPlaybackService s = service;
        if (s == null || ids == null || ids.length == 0) {
            return;
        }
        QueueItem[] array = null;
        if (items != null) {
            List<QueueItem> songs = new ArrayList<>();
            List<Long> songIds = new ArrayList<>();
            int start = position;
            // For example ids {10,20,30,40}, items {A,null,C} and position 2: 20 is dropped, 40 is
            // kept without an item, and position becomes 1, still at 30.
            for (int i = 0; i < ids.length; i++) {
                QueueItem item = i < items.size() ? items.get(i) : null;
                // Ids beyond the items are kept and the service gives them an empty item. When the
                // song at position is dropped, the next kept one plays.
                if (item != null || i >= items.size()) {
                    songs.add(item);
                    songIds.add(ids[i]);
                } else if (i < position) {
                    start--;
                }
            }
            if (songs.isEmpty()) {
                return;
            }
            array = songs.toArray(new QueueItem[0]);
            ids = new long[songIds.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = songIds.get(i);
            }
            position = start;
        }
        try {
            if (shuffle) {
                // Turned on before enqueue, so the new queue is shuffled and -1 picks a random
                // start.
                s.setShuffling(true);
                position = -1;
            }
            s.enqueue(ids, position, 0, MusicService.NOW, array);
        } catch (RemoteException ignored) {
        }
    }

    /** Puts the songs right after the current one. */
    public static void playNext(Context context, long[] ids, long sourceId,
                                MusicUtils.SourceType sourceType, QueueItem[] items) {
        try {
            if (service != null) {
                // Inserted right after the current song; with mode NEXT they start playing only
                // when nothing was current.
                service.enqueueNext(ids, -1, 0, MusicService.NEXT, items);
            }
        } catch (RemoteException ignored) {
        }
    }

    /** Appends the songs to the queue. */
    public static void addToQueue(Context context, long[] ids, long sourceId,
                                  MusicUtils.SourceType sourceType, QueueItem[] items) {
        try {
            if (service != null) {
                service.enqueue(ids, -1, 0, MusicService.LAST, items);
            }
        } catch (RemoteException ignored) {
        }
    }

    public static boolean removeFromQueue(long id, int index) {
        try {
            // index is a hint: when it does not hold id, the first slot holding id is removed.
            return service != null && service.removeFromQueue(id, index);
        } catch (RemoteException e) {
            return false;
        }
    }

    /**
     * Plays the song at index of the queue. The interface has no call for this, so the same
     * queue is given to enqueue again in mode NOW, starting at index.
     */
    public static void setQueuePosition(int index) {
        MusicPlaybackService s = service;
        try {
            // Checked here too, since enqueue starts an out-of-range index at the first song or a
            // random one.
            if (s != null && index >= 0 && index < s.getQueueSize()) {
                // Replays the queue from index at its start; while shuffling, a new order begins
                // with that song.
                s.enqueue(s.getQueueIds(), index, 0, MusicService.NOW, s.getQueueItems());
            }
        } catch (RemoteException ignored) {
        }
    }

    public static int getQueuePosition() {
        return service != null ? service.getCurrentIndex() : -1;
    }

    public static long getCurrentAudioId() {
        try {
            return service != null ? service.getCurrentId() : -1;
        } catch (RemoteException e) {
            return -1;
        }
    }

    public static QueueItem[] getQueueItems() {
        try {
            QueueItem[] items = service != null ? service.getQueueItems() : null;
            return items != null ? items : new QueueItem[0];
        } catch (RemoteException e) {
            return new QueueItem[0];
        }
    }

    public static QueueItem getCurrentItem() {
        QueueItem[] items = getQueueItems();
        int index = getQueuePosition();
        // Queue and position come from separate calls and may disagree, hence the bounds check.
        return index >= 0 && index < items.length ? items[index] : null;
    }

    public static boolean isPlaying() {
        try {
            return service != null && service.isPlaying();
        } catch (RemoteException e) {
            return false;
        }
    }

    /** A song is loaded and ready but not playing. */
    public static boolean isPaused() {
        try {
            // getDuration is -1 until prepared; a stopped service has an empty path, so it is
            // neither paused nor preparing.
            return service != null && !service.isPlaying() && !service.getPath().isEmpty()
                    && service.getDuration() >= 0;
        } catch (RemoteException e) {
            return false;
        }
    }

    /** A song is loaded but not yet ready to play (the service reports no duration yet). */
    public static boolean isPreparing() {
        try {
            return service != null && !service.getPath().isEmpty() && service.getDuration() < 0;
        } catch (RemoteException e) {
            return false;
        }
    }

    public static void next() {
        try {
            if (service != null) {
                service.next();
            }
        } catch (RemoteException ignored) {
        }
    }

    public static void previous() {
        try {
            if (service != null) {
                service.previous();
            }
        } catch (RemoteException ignored) {
        }
    }

    /** Pauses when playing; otherwise plays the current song (the service's refresh). */
    public static void playOrPause() {
        try {
            if (service == null) {
                return;
            }
            if (service.isPlaying()) {
                service.pause();
            } else {
                service.refresh();
            }
        } catch (RemoteException ignored) {
        }
    }

    public static void seek(long ms) {
        if (service != null) {
            service.seekTo(ms);
        }
    }

    public static long position() {
        try {
            return service != null ? service.getPosition() : 0;
        } catch (RemoteException e) {
            return 0;
        }
    }

    /** The song's duration in ms: the player's once prepared, before that the catalogued one. */
    public static long duration() {
        try {
            if (service == null) {
                return 0;
            }
            long d = service.getDuration();
            // A 0 from the player (a stream without a length) also falls back to the catalogue.
            return d > 0 ? d : service.getTrackDuration();
        } catch (RemoteException e) {
            return 0;
        }
    }
}
