/*
 * Carries every song field as public mutable state and moves between components as a Parcelable.
 * writeToParcel and the Parcel constructor must list the fields in the same order with the same
 * types, because a Parcel is read back by position, not by name. CREATOR is what Android uses to
 * rebuild single items and arrays. The getters and setters only read or assign fields, and some
 * setters take the API's names.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One song as the app lists, queues and plays it: filled from the music API's song results, handed
 * to the music service in QueueItem[] and stored in playlists.
 */
public class QueueItem implements Parcelable {
    /**
     * MusicDatabase keys its stored copies by this id: a playlist holds each id once, and the
     * recent songs keep one entry per id.
     */
    public long id;
    public String title;
    public String artist;
    public String artistName;
    public long artistId;
    public String artistIdStr;
    public long albumId;
    public String albumTitle;
    public String albumImage;
    public String image;
    public long duration;
    public int trackNumber;
    /**
     * Parcelled but given no database column, so songs read back from playlists or recent songs
     * have position 0.
     */
    public int position;
    public String releaseDate;
    public String audio;
    public String audioDownload;
    public String proUrl;
    public String shortUrl;
    public String shareUrl;
    public String licenceUrl;

    public QueueItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a new field must go at the same
     * place in both, or every later field is read from the wrong bytes.
     */
    protected QueueItem(Parcel in) {
        id = in.readLong();
        title = in.readString();
        artist = in.readString();
        artistName = in.readString();
        artistId = in.readLong();
        artistIdStr = in.readString();
        albumId = in.readLong();
        albumTitle = in.readString();
        albumImage = in.readString();
        image = in.readString();
        duration = in.readLong();
        trackNumber = in.readInt();
        position = in.readInt();
        releaseDate = in.readString();
        audio = in.readString();
        audioDownload = in.readString();
        proUrl = in.readString();
        shortUrl = in.readString();
        shareUrl = in.readString();
        licenceUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeString(artistName);
        dest.writeLong(artistId);
        dest.writeString(artistIdStr);
        dest.writeLong(albumId);
        dest.writeString(albumTitle);
        dest.writeString(albumImage);
        dest.writeString(image);
        dest.writeLong(duration);
        dest.writeInt(trackNumber);
        dest.writeInt(position);
        dest.writeString(releaseDate);
        dest.writeString(audio);
        dest.writeString(audioDownload);
        dest.writeString(proUrl);
        dest.writeString(shortUrl);
        dest.writeString(shareUrl);
        dest.writeString(licenceUrl);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Must be public, static and named CREATOR for Android to find it when unparcelling, as in
     * PlaylistDialog's getParcelable.
     */
    public static final Parcelable.Creator<QueueItem> CREATOR = new Parcelable.Creator<QueueItem>() {
        @Override
        public QueueItem createFromParcel(Parcel in) {
            return new QueueItem(in);
        }

        @Override
        public QueueItem[] newArray(int size) {
            return new QueueItem[size];
        }
    };

    /**
     * Getters cover only some fields; the others are read directly as public fields.
     */
    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }

    public String getLicenceUrl() {
        return licenceUrl;
    }

    public long getArtistId() {
        return artistId;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The song's name goes into title; there is no separate name field.
     */
    public void setName(String name) {
        this.title = name;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setArtistId(long artistId) {
        this.artistId = artistId;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setArtistIdStr(String artistIdStr) {
        this.artistIdStr = artistIdStr;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    /**
     * Stored as licenceUrl; only this setter uses the API's spelling.
     */
    public void setLicenseCcUrl(String licenseCcUrl) {
        this.licenceUrl = licenseCcUrl;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setAlbumImage(String albumImage) {
        this.albumImage = albumImage;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAudioDownload(String audioDownload) {
        this.audioDownload = audioDownload;
    }

    public void setProUrl(String proUrl) {
        this.proUrl = proUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
