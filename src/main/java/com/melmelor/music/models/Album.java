/*
 * A plain holder for one album. ArtistDetailFragment.toAlbums fills it from an API row, and
 * AlbumDetailFragment.newInstance reads it; the setters only assign the public fields.
 */
package com.melmelor.music.models;

/** An album of the music API. */
public class Album {
    public long id;
    public String title;
    public long artistId;
    public String artistName;
    public String releasedate;
    public String image;

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArtistId(long artistId) {
        this.artistId = artistId;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setReleasedate(String releasedate) {
        this.releasedate = releasedate;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
