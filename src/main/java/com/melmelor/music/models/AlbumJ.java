/*
 * A page of the API's album answer. toAlbums keeps the results only when headers exist, the header
 * code is 0 and results is not null.
 */
package com.melmelor.music.models;

import java.util.List;

/** A page of albums as the music API answers it. */
public class AlbumJ {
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
         * Ids arrive as strings; toAlbums drops a row whose id or artist_id Long.parseLong cannot
         * read.
         */
        private String artist_id;
        private String artist_name;
        private String releasedate;
        private String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getArtist_id() {
            return artist_id;
        }

        public String getArtist_name() {
            return artist_name;
        }

        public String getReleasedate() {
            return releasedate;
        }

        public String getImage() {
            return image;
        }
    }
}
