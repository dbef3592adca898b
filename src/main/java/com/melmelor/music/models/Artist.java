/*
 * Holds one artist's fields, with public fields and setters that only assign; nothing is checked,
 * so id stays 0, the counts 0 and the strings null until set.
 */
package com.melmelor.music.models;

/** An artist of the music API. */
public class Artist {
    public long id;
    public String name;
    public String image;
    public int albumCount;
    public int songCount;

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setAlbumCount(int albumCount) {
        this.albumCount = albumCount;
    }

    public void setSongCount(int songCount) {
        this.songCount = songCount;
    }
}
