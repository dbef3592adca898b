/*
 * Holds one song page as Gson maps it from JSON: headers with the status code, then results with
 * one entry per song. The Results fields keep the JSON keys' snake_case spelling as their own
 * names, since no @SerializedName renames them, and the getters repeat that spelling. Renaming a
 * field therefore changes which key Gson fills it from.
 */
package com.melmelor.music.models;

import java.util.List;

/** A page of songs as the music API answers it. */
public class SongJ {
    private Headers headers;
    private List<Results> results;

    public Headers getHeaders() {
        return headers;
    }

    public List<Results> getResults() {
        return results;
    }

    public static class Results {
        private String id;
        private String name;
        /**
         * A number in the JSON, read as long; a missing key leaves 0.
         */
        private long duration;
        /**
         * artist_id and album_id arrive as Strings, while QueueItem keeps artistId and albumId as
         * long, so copying them across needs a parse that throws on non-numeric text.
         */
        private String artist_id;
        private String artist_name;
        private String artist_idstr;
        private String album_id;
        private String album_name;
        private String license_ccurl;
        /**
         * An int here, the same type as QueueItem.position.
         */
        private int position;
        private String releasedate;
        private String album_image;
        private String audio;
        private String audiodownload;
        private String prourl;
        private String shorturl;
        private String shareurl;
        private String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getDuration() {
            return duration;
        }

        public String getArtist_id() {
            return artist_id;
        }

        public String getArtist_name() {
            return artist_name;
        }

        public String getArtist_idstr() {
            return artist_idstr;
        }

        public String getAlbum_id() {
            return album_id;
        }

        public String getAlbum_name() {
            return album_name;
        }

        public String getLicense_ccurl() {
            return license_ccurl;
        }

        public int getPosition() {
            return position;
        }

        public String getReleasedate() {
            return releasedate;
        }

        public String getAlbum_image() {
            return album_image;
        }

        public String getAudio() {
            return audio;
        }

        public String getAudiodownload() {
            return audiodownload;
        }

        public String getProurl() {
            return prourl;
        }

        public String getShorturl() {
            return shorturl;
        }

        public String getShareurl() {
            return shareurl;
        }

        public String getImage() {
            return image;
        }
    }
}
