/*
 * Holds the app config after Gson maps its JSON onto these private fields; nothing here sets them
 * except deserialization, and callers only read them through the getters. Each @SerializedName
 * ties a snake_case JSON key to a camelCase field. The fields songs and endpoints are read under
 * their own names. The nested Endpoints object is filled the same way from its own JSON object.
 */
package com.melmelor.music.models;

import com.google.gson.annotations.SerializedName;

/**
 * The app config answered by the local server's getApikey: the music API endpoint names (relative
 * to the API base URL), feature flags and the ad banners.
 */
public class ApiConfig {
    private String songs;
    @SerializedName("newest_songs")
    private String newestSongs;
    @SerializedName("trending_songs")
    private String trendingSongs;
    /**
     * Stays null when the JSON has no endpoints object, so callers of getEndpoints() must check
     * before reading album or artist names.
     */
    private Endpoints endpoints;
    @SerializedName("newest_trending_track_enable")
    private boolean newestTrendingTrackEnable;
    /**
     * Like every int and boolean here, a key missing from the JSON leaves the Java default: 0 for
     * this count and false for the flags.
     */
    @SerializedName("native_ads_item_count")
    private int nativeAdsItemCount;
    @SerializedName("local_active")
    private boolean localActive;
    @SerializedName("local_only")
    private boolean localOnly;
    @SerializedName("download_active")
    private boolean downloadActive;
    @SerializedName("album_artist_enable")
    private boolean albumArtistEnable;
    @SerializedName("download_interstitialads")
    private boolean downloadInterstitialads;
    @SerializedName("ringtone_interstitialads")
    private boolean ringtoneInterstitialads;
    /**
     * Banner N pairs with ads_urlN only by naming; a further slot would need its own pair of
     * fields and getters.
     */
    @SerializedName("ads_banner1")
    private String adsBanner1;
    @SerializedName("ads_url1")
    private String adsUrl1;
    @SerializedName("ads_banner2")
    private String adsBanner2;
    @SerializedName("ads_url2")
    private String adsUrl2;
    @SerializedName("ads_banner3")
    private String adsBanner3;
    @SerializedName("ads_url3")
    private String adsUrl3;

    public String getSongs() {
        return songs;
    }

    public String getNewestSongs() {
        return newestSongs;
    }

    public String getTrendingSongs() {
        return trendingSongs;
    }

    public Endpoints getEndpoints() {
        return endpoints;
    }

    public boolean isNewestTrendingTrackEnable() {
        return newestTrendingTrackEnable;
    }

    /**
     * Named after the JSON key rather than the field; callers use this name as it stands.
     */
    public int getNative_ads_item_count() {
        return nativeAdsItemCount;
    }

    public boolean isLocalActive() {
        return localActive;
    }

    public boolean isLocalOnly() {
        return localOnly;
    }

    public boolean isDownloadActive() {
        return downloadActive;
    }

    public boolean isAlbumArtistEnable() {
        return albumArtistEnable;
    }

    public boolean isDownloadInterstitialads() {
        return downloadInterstitialads;
    }

    public boolean isRingtoneInterstitialads() {
        return ringtoneInterstitialads;
    }

    public String getAdsBanner1() {
        return adsBanner1;
    }

    public String getAdsUrl1() {
        return adsUrl1;
    }

    public String getAdsBanner2() {
        return adsBanner2;
    }

    public String getAdsUrl2() {
        return adsUrl2;
    }

    public String getAdsBanner3() {
        return adsBanner3;
    }

    public String getAdsUrl3() {
        return adsUrl3;
    }

    /** Endpoint names of the album and artist lists. */
    public static class Endpoints {
        private String albums;
        @SerializedName("recent_albums")
        private String recentAlbums;
        private String artists;
        @SerializedName("popular_artists")
        private String popularArtists;

        public String getAlbums() {
            return albums;
        }

        public String getRecentAlbums() {
            return recentAlbums;
        }

        public String getArtists() {
            return artists;
        }

        public String getPopularArtists() {
            return popularArtists;
        }
    }
}
