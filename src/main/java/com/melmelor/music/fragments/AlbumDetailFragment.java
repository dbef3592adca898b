/*
 * Builds an album screen from the arguments set by newInstance. onCreateView fills the title,
 * artist and cover from them at once, then starts one asynchronous song request. Its callback
 * either hides the status text and attaches the adapter, or leaves a failure or no-songs message
 * in it. The static helpers showCover, withFilter and toQueueItems are also used by
 * ArtistDetailFragment, so changing them changes both screens.
 */
package com.melmelor.music.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.R;
import com.melmelor.music.activities.BaseActivity;
import com.melmelor.music.apidemo.APIInterface;
import com.melmelor.music.models.Album;
import com.melmelor.music.models.SongJ;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import app.adapters.SongAdapter;
import model.QueueItem;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.ConfigManager;

/**
 * The album screen: the album's cover and title, and its songs (the music API's song list
 * filtered by album_id) in a SongAdapter whose source is the album. Shown by
 * MainActivity.showDetail.
 */
public class AlbumDetailFragment extends Fragment {
    /**
     * Sent as the limit query parameter by withFilter on every detail request, including both of
     * the artist screen's requests.
     */
    static final int DETAIL_LIMIT = 100;
    private static final String ARG_ID = "album_id";
    private static final String ARG_TITLE = "album_title";
    private static final String ARG_ARTIST = "album_artist";
    private static final String ARG_IMAGE = "album_image";

    private RecyclerView songsRecycler;
    private TextView titleView;
    private TextView artistView;
    private TextView statusView;

    /**
     * Only the four album fields the screen needs go into the arguments, so the framework can
     * recreate the fragment from them. A null title or artist is stored as is and later filled
     * from the first song.
     */
    public static AlbumDetailFragment newInstance(Album album) {
        AlbumDetailFragment fragment = new AlbumDetailFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_ID, album.id);
        args.putString(ARG_TITLE, album.title);
        args.putString(ARG_ARTIST, album.artistName);
        args.putString(ARG_IMAGE, album.image);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_album_detail, container, false);
        Bundle args = requireArguments();
        titleView = root.findViewById(R.id.detail_title);
        artistView = root.findViewById(R.id.detail_subtitle);
        statusView = root.findViewById(R.id.detail_status);
        titleView.setText(args.getString(ARG_TITLE));
        artistView.setText(args.getString(ARG_ARTIST));
        showCover(root.findViewById(R.id.detail_image), args.getString(ARG_IMAGE));
        songsRecycler = root.findViewById(R.id.detail_list);
        songsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The request is sent on every view creation, so coming back to this screen from the back
        // stack fetches the songs again.
        loadSongs(args.getLong(ARG_ID));
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.followPlayer(this, this::showPlayback);
    }

    /** Rebinds the rows so that their playing marks follow the player. */
    private void showPlayback() {
        // The adapter is set only after a successful, non-empty answer, so player changes before
        // then have nothing to rebind.
        if (songsRecycler.getAdapter() != null) {
            songsRecycler.getAdapter().notifyDataSetChanged();
        }
    }

    private void loadSongs(final long albumId) {
        String endpoint = ConfigManager.getInstance(requireActivity()).getConfig().getSongs();
        APIInterface api = ApiClient.getClient().create(APIInterface.class);
        api.getSongs(withFilter(endpoint, "album_id", albumId), "0").enqueue(new Callback<SongJ>() {
            @Override
            public void onResponse(Call<SongJ> call, Response<SongJ> response) {
                // The answer can arrive after the user has left the screen; without this check,
                // getActivity() could be null and the views would belong to a destroyed layout.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                // Only an HTTP error shows the failure text. A successful answer with a header
                // code other than 0 becomes an empty list below and shows the no-songs text
                // instead.
                if (!response.isSuccessful()) {
                    statusView.setText(R.string.detail_load_failed);
                    return;
                }
                ArrayList<QueueItem> songs = toQueueItems(response.body());
                if (songs.isEmpty()) {
                    statusView.setText(R.string.detail_no_songs);
                    return;
                }
                statusView.setVisibility(View.GONE);
                // Arguments without a title or artist are filled from the first song; for example,
                // an album passed with a null title shows songs.get(0).albumTitle.
                if (TextUtils.isEmpty(titleView.getText())) {
                    titleView.setText(songs.get(0).albumTitle);
                }
                if (TextUtils.isEmpty(artistView.getText())) {
                    artistView.setText(songs.get(0).artistName);
                }
                songsRecycler.setAdapter(new SongAdapter(getActivity(), songs, albumId));
            }

            @Override
            public void onFailure(Call<SongJ> call, Throwable t) {
                if (getView() != null) {
                    statusView.setText(R.string.detail_load_failed);
                }
            }
        });
    }

    /** Loads a detail screen's cover; no image shows the empty-album placeholder. */
    static void showCover(ImageView cover, String image) {
        // An empty string is turned into null so the loader shows the showImageForEmptyUri
        // placeholder. Both caches are on, so the cover can be reused when the screen comes back.
        ImageLoader.getInstance().displayImage(!TextUtils.isEmpty(image) ? image : null, cover,
                new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                        .showImageOnLoading(R.drawable.empty_album).showImageForEmptyUri(R.drawable.empty_album).build());
    }

    /** The endpoint with one filter and the detail page size as query parameters. */
    static String withFilter(String endpoint, String key, long id) {
        // Joins with "&" when the endpoint already has a query, else with "?". For example,
        // "songs" with album_id 42 gives "songs?album_id=42&limit=100", and "songs?format=json"
        // gives "songs?format=json&album_id=42&limit=100".
        return endpoint + (endpoint.contains("?") ? "&" : "?") + key + "=" + id + "&limit=" + DETAIL_LIMIT;
    }

    /** The songs of a successful answer (header code 0) as queue items; else none. */
    static ArrayList<QueueItem> toQueueItems(SongJ body) {
        ArrayList<QueueItem> songs = new ArrayList<>();
        // A missing header, a non-zero header code or a missing result list all give an empty
        // list, never null, so callers only test isEmpty.
        if (body == null || body.getHeaders() == null || body.getHeaders().getCode() != 0 || body.getResults() == null) {
            return songs;
        }
        for (SongJ.Results r : body.getResults()) {
            // If a row's id, artist_id or album_id is null or not a whole number, Long.parseLong
            // throws NumberFormatException. Only that row is skipped; the others are kept.
            try {
                QueueItem item = new QueueItem();
                item.setId(Long.parseLong(r.getId()));
                item.setName(r.getName());
                item.setDuration(r.getDuration());
                item.setArtistId(Long.parseLong(r.getArtist_id()));
                item.setArtistName(r.getArtist_name());
                item.setArtistIdStr(r.getArtist_idstr());
                item.setArtist(r.getArtist_name());
                item.setAlbumId(Long.parseLong(r.getAlbum_id()));
                item.albumTitle = r.getAlbum_name();
                // The API's position is stored twice, as trackNumber and through setPosition.
                item.trackNumber = r.getPosition();
                item.setLicenseCcUrl(r.getLicense_ccurl());
                item.setPosition(r.getPosition());
                item.setReleaseDate(r.getReleasedate());
                item.setAlbumImage(r.getAlbum_image());
                item.setAudio(r.getAudio());
                item.setAudioDownload(r.getAudiodownload());
                item.setProUrl(r.getProurl());
                item.setShortUrl(r.getShorturl());
                item.setShareUrl(r.getShareurl());
                item.setImage(r.getImage());
                songs.add(item);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return songs;
    }
}
