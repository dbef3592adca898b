package com.melmelor.music.models;

/** A user playlist as stored by MusicDatabase. */
public class Playlist {
    /**
     * A _id from the playlists table. AUTOINCREMENT ids are positive, so they never equal
     * MusicDatabase.RECENT_PLAYLIST_ID.
     */
    public long id;
    public String name;

    public Playlist(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
