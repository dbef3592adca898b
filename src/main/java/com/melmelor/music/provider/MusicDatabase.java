package com.melmelor.music.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melmelor.music.models.Playlist;

import java.util.ArrayList;
import java.util.List;

import model.QueueItem;

/**
 * The app's own database: the user's playlists, the songs stored in each of them, and the songs
 * the music service has played most recently. A stored song keeps every QueueItem field that is
 * needed to show it in a list and to play it again without asking the music API.
 */
public class MusicDatabase extends SQLiteOpenHelper {

    /** The id under which the recently played songs are shown like a playlist. */
    public static final long RECENT_PLAYLIST_ID = -2;

    private static final String DATABASE_NAME = "melmelor_music.db";
    /**
     * Raising this runs onUpgrade, which drops every table: all user playlists and recent songs
     * are lost.
     */
    private static final int VERSION = 1;

    private static final String TABLE_PLAYLISTS = "playlists";
    private static final String TABLE_PLAYLIST_SONGS = "playlist_songs";
    private static final String TABLE_RECENT_SONGS = "recent_songs";

    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_PLAYLIST_ID = "playlist_id";

    // The stored song columns, in the order readSong and songValues use them.
    private static final String SONG_COLUMNS =
            "song_id INTEGER NOT NULL, title TEXT, artist TEXT, artist_name TEXT, artist_id INTEGER,"
                    + " artist_id_str TEXT, album_id INTEGER, album_title TEXT, album_image TEXT,"
                    + " image TEXT, duration INTEGER, track_number INTEGER, release_date TEXT,"
                    + " audio TEXT, audio_download TEXT, pro_url TEXT, short_url TEXT,"
                    + " share_url TEXT, licence_url TEXT";

    /**
     * Only read and replaced inside the synchronized getInstance.
     */
    private static MusicDatabase instance;

    private final Context appContext;

    private MusicDatabase(Context appContext) {
        super(appContext, DATABASE_NAME, null, VERSION);
        this.appContext = appContext;
    }

    /** One helper per application; a new application (e.g. a new test) gets a new helper. */
    public static synchronized MusicDatabase getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Application contexts are compared by identity. A different one closes the old helper
        // first, so two helpers never stay open on the same file.
        if (instance == null || instance.appContext != appContext) {
            if (instance != null) {
                instance.close();
            }
            instance = new MusicDatabase(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_PLAYLISTS + " (" + COLUMN_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_NAME + " TEXT NOT NULL)");
        // UNIQUE (playlist_id, song_id) lets a song sit once in each playlist, but in any number
        // of playlists. It also makes addToPlaylist's CONFLICT_IGNORE skip the duplicate.
        db.execSQL("CREATE TABLE " + TABLE_PLAYLIST_SONGS + " (" + COLUMN_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_PLAYLIST_ID + " INTEGER NOT NULL, "
                + SONG_COLUMNS + ", UNIQUE (" + COLUMN_PLAYLIST_ID + ", song_id))");
        // The autoincrement id orders the recent songs: a song played again is deleted and
        // inserted anew, so the highest id is the newest one.
        db.execSQL("CREATE TABLE " + TABLE_RECENT_SONGS + " (" + COLUMN_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT, " + SONG_COLUMNS + ", UNIQUE (song_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every table is dropped and rebuilt, whatever oldVersion is. Nothing is migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAYLIST_SONGS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PLAYLISTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECENT_SONGS);
        onCreate(db);
    }

    /** Creates an empty playlist and returns its id. */
    public long createPlaylist(String name) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, name);
        // insertOrThrow returns the new _id and throws SQLException instead of returning -1, e.g.
        // for a null name against NOT NULL. Duplicate names are allowed.
        return getWritableDatabase().insertOrThrow(TABLE_PLAYLISTS, null, values);
    }

    /** All playlists, oldest first. */
    public List<Playlist> getPlaylists() {
        List<Playlist> playlists = new ArrayList<>();
        // _id only grows under AUTOINCREMENT, so ordering by it gives creation order.
        Cursor cursor = getReadableDatabase().query(TABLE_PLAYLISTS,
                new String[]{COLUMN_ID, COLUMN_NAME}, null, null, null, null, COLUMN_ID);
        try {
            while (cursor.moveToNext()) {
                // Indexes 0 and 1 follow the projection array above.
                playlists.add(new Playlist(cursor.getLong(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        return playlists;
    }

    /**
     * Appends the song to the playlist. Returns false, and changes nothing, when the playlist
     * already holds that song.
     */
    public boolean addToPlaylist(long playlistId, QueueItem item) {
        ContentValues values = songValues(item);
        values.put(COLUMN_PLAYLIST_ID, playlistId);
        // With CONFLICT_IGNORE, an ignored duplicate gives -1 rather than an exception. Here that
        // is the "already there" answer.
        return getWritableDatabase().insertWithOnConflict(TABLE_PLAYLIST_SONGS, null, values,
                SQLiteDatabase.CONFLICT_IGNORE) != -1;
    }

    /** The songs of a playlist in the order they were added. */
    public ArrayList<QueueItem> getPlaylistSongs(long playlistId) {
        return readSongs(TABLE_PLAYLIST_SONGS, COLUMN_PLAYLIST_ID + " = ?",
                new String[]{String.valueOf(playlistId)}, COLUMN_ID + " ASC");
    }

    /**
     * Removes the song from the playlist. For RECENT_PLAYLIST_ID it removes the song from the
     * recently played songs.
     */
    public void removeFromPlaylist(long playlistId, long songId) {
        if (playlistId == RECENT_PLAYLIST_ID) {
            getWritableDatabase().delete(TABLE_RECENT_SONGS, "song_id = ?",
                    new String[]{String.valueOf(songId)});
        } else {
            // Only this playlist's row goes; the same song stays in other playlists.
            getWritableDatabase().delete(TABLE_PLAYLIST_SONGS, COLUMN_PLAYLIST_ID + " = ? AND song_id = ?",
                    new String[]{String.valueOf(playlistId), String.valueOf(songId)});
        }
    }

    /**
     * Records a song that started playing. It becomes the newest recent song; an earlier entry
     * of the same song is replaced.
     */
    public void addRecentSong(QueueItem item) {
        SQLiteDatabase db = getWritableDatabase();
        // Delete and insert form one unit. If the insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the delete back, so the old entry survives.
        db.beginTransaction();
        try {
            // This delete is needed: UNIQUE (song_id) would otherwise make insertOrThrow fail for
            // a replayed song. The fresh row also gets the highest _id, which puts it first in
            // getRecentSongs.
            db.delete(TABLE_RECENT_SONGS, "song_id = ?", new String[]{String.valueOf(item.id)});
            db.insertOrThrow(TABLE_RECENT_SONGS, null, songValues(item));
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The recently played songs, newest first. */
    public ArrayList<QueueItem> getRecentSongs() {
        return readSongs(TABLE_RECENT_SONGS, null, null, COLUMN_ID + " DESC");
    }

    private ArrayList<QueueItem> readSongs(String table, String selection, String[] selectionArgs,
                                           String orderBy) {
        ArrayList<QueueItem> songs = new ArrayList<>();
        // A null projection returns all columns. readSong finds each one by name, so the column
        // order in the table does not matter.
        Cursor cursor = getReadableDatabase().query(table, null, selection, selectionArgs,
                null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                songs.add(readSong(cursor));
            }
        } finally {
            cursor.close();
        }
        return songs;
    }

    private static QueueItem readSong(Cursor c) {
        QueueItem item = new QueueItem();
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column. A NULL in an
        // INTEGER column reads as 0 through getLong and getInt. position has no column, so read
        // items keep 0.
        item.id = c.getLong(c.getColumnIndexOrThrow("song_id"));
        item.title = c.getString(c.getColumnIndexOrThrow("title"));
        item.artist = c.getString(c.getColumnIndexOrThrow("artist"));
        item.artistName = c.getString(c.getColumnIndexOrThrow("artist_name"));
        item.artistId = c.getLong(c.getColumnIndexOrThrow("artist_id"));
        item.artistIdStr = c.getString(c.getColumnIndexOrThrow("artist_id_str"));
        item.albumId = c.getLong(c.getColumnIndexOrThrow("album_id"));
        item.albumTitle = c.getString(c.getColumnIndexOrThrow("album_title"));
        item.albumImage = c.getString(c.getColumnIndexOrThrow("album_image"));
        item.image = c.getString(c.getColumnIndexOrThrow("image"));
        item.duration = c.getLong(c.getColumnIndexOrThrow("duration"));
        item.trackNumber = c.getInt(c.getColumnIndexOrThrow("track_number"));
        item.releaseDate = c.getString(c.getColumnIndexOrThrow("release_date"));
        item.audio = c.getString(c.getColumnIndexOrThrow("audio"));
        item.audioDownload = c.getString(c.getColumnIndexOrThrow("audio_download"));
        item.proUrl = c.getString(c.getColumnIndexOrThrow("pro_url"));
        item.shortUrl = c.getString(c.getColumnIndexOrThrow("short_url"));
        item.shareUrl = c.getString(c.getColumnIndexOrThrow("share_url"));
        item.licenceUrl = c.getString(c.getColumnIndexOrThrow("licence_url"));
        return item;
    }

    private static ContentValues songValues(QueueItem item) {
        ContentValues values = new ContentValues();
        // song_id is NOT NULL, and item.id is a primitive long, so it is always present. Every
        // string field may be null.
        values.put("song_id", item.id);
        values.put("title", item.title);
        values.put("artist", item.artist);
        values.put("artist_name", item.artistName);
        values.put("artist_id", item.artistId);
        values.put("artist_id_str", item.artistIdStr);
        values.put("album_id", item.albumId);
        values.put("album_title", item.albumTitle);
        values.put("album_image", item.albumImage);
        values.put("image", item.image);
        values.put("duration", item.duration);
        values.put("track_number", item.trackNumber);
        values.put("release_date", item.releaseDate);
        values.put("audio", item.audio);
        values.put("audio_download", item.audioDownload);
        values.put("pro_url", item.proUrl);
        values.put("short_url", item.shortUrl);
        values.put("share_url", item.shareUrl);
        values.put("licence_url", item.licenceUrl);
        return values;
    }
}
