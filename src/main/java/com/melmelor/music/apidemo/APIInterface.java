package com.melmelor.music.apidemo;

import com.melmelor.music.models.AlbumJ;
import com.melmelor.music.models.ApiConfig;
import com.melmelor.music.models.ArtistJ;
import com.melmelor.music.models.SongJ;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The calls to the remote music API (endpoint from the config, passed as @Url, relative to the
 * base URL; paged by offset) and to the app's own server (fixed paths under local/).
 */
public interface APIInterface {

    @GET
    Call<SongJ> getSongs(@Url String endpoint, @Query("offset") String offset);

    /**
     * The local server pages by page number, not offset.
     */
    @GET("local/songs")
    Call<SongJ> doGetSonglistLocal(@Query("page") String page);

    @GET
    Call<SongJ> getNewestSongs(@Url String endpoint);

    @GET("local/newest")
    Call<SongJ> getNewestSongsLocal();

    @GET
    Call<SongJ> getTrendingSongs(@Url String endpoint);

    @GET("local/trending")
    Call<SongJ> getTrendingSongsLocal();

    /**
     * Fetches the API config for this package, version and device id.
     */
    @GET("local/apikey")
    Call<ApiConfig> getApikey(@Query("package") String packageName, @Query("version") String version,
                              @Query("android_id") String androidId);

    @GET
    Call<AlbumJ> getAlbums(@Url String endpoint, @Query("offset") String offset);

    @GET
    Call<AlbumJ> getRecentAlbums(@Url String endpoint);

    @GET
    Call<ArtistJ> getArtists(@Url String endpoint, @Query("offset") String offset);

    @GET
    Call<ArtistJ> getPopularArtists(@Url String endpoint);
}
