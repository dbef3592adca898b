/*
 * Carries one queue track's id, title, artist and duration across process boundaries as a
 * Parcelable. writeToParcel writes the four fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/** What the music service reports about one track of its queue. */
public class TrackInfo implements Parcelable {
    public long id;
    public String title;
    public String artist;
    public long duration;

    public TrackInfo(long id, String title, String artist, long duration) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.duration = duration;
    }

    protected TrackInfo(Parcel in) {
        // The reads must match the write order exactly (long, string, string, long). Reordering
        // either side silently swaps title with artist or id with duration.
        this(in.readLong(), in.readString(), in.readString(), in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(artist);
        dest.writeLong(duration);
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    public static final Parcelable.Creator<TrackInfo> CREATOR = new Parcelable.Creator<TrackInfo>() {
        @Override
        public TrackInfo createFromParcel(Parcel in) {
            return new TrackInfo(in);
        }

        @Override
        public TrackInfo[] newArray(int size) {
            return new TrackInfo[size];
        }
    };
}
