/*
 * Holds one artist page as Gson maps it from JSON: headers carries the status code, and results
 * carries the entries, whose id stays a String.
 */
package com.melmelor.music.models;

import java.util.List;

/** A page of artists as the music API answers it. */
public class ArtistJ {
    private Headers headers;
    /**
     * Null when the answer has no results key, so check before iterating.
     */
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
        private String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
