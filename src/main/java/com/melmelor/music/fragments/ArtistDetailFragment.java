/*
 * Sends two requests at once, one for the artist's albums and one for the artist's songs, and
 * joins them through the answers counter. Each callback stores its list, or leaves it null on
 * failure, and then calls answered. answered builds the page only on its second call. The flat
 * item list mixes header strings with Album and QueueItem objects, albums first, for
 * MixedListAdapter to tell apart.
 */
package com.melmelor.music.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.R;
import com.melmelor.music.activities.BaseActivity;
import com.melmelor.music.apidemo.APIInterface;
import com.melmelor.music.models.Album;
import com.melmelor.music.models.AlbumJ;
import com.melmelor.music.models.ApiConfig;
import com.melmelor.music.models.Artist;
import com.melmelor.music.models.SongJ;

import java.util.ArrayList;

import app.adapters.MixedListAdapter;
import model.QueueItem;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import utils.ConfigManager;

/**
 * The artist screen: a header and the artist's albums, then a header and the artist's songs, in a
 * MixedListAdapter. Both lists are the music API's album and song lists filtered by artist_id; the
 * page is filled once both have answered. Shown by MainActivity.showDetail.
 */
public class ArtistDetailFragment extends Fragment {
    private static final String ARG_ID = "artist_id";
    private static final String ARG_NAME = "artist_name";
    private static final String ARG_IMAGE = "artist_image";

    private MixedListAdapter adapter;
    private TextView nameView;
    private TextView statusView;
    private ArrayList<Album> albums;
    private ArrayList<QueueItem> songs;
    /**
     * How many of the two requests have answered; load resets it before either request is sent.
     */
    private int answers;

    public static ArtistDetailFragment newInstance(Artist artist) {
        ArtistDetailFragment fragment = new ArtistDetailFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_ID, artist.id);
        args.putString(ARG_NAME, artist.name);
        args.putString(ARG_IMAGE, artist.image);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_artist_detail, container, false);
        Bundle args = requireArguments();
        nameView = root.findViewById(R.id.detail_title);
        statusView = root.findViewById(R.id.detail_status);
        nameView.setText(args.getString(ARG_NAME));
        AlbumDetailFragment.showCover(root.findViewById(R.id.detail_image), args.getString(ARG_IMAGE));
        RecyclerView list = root.findViewById(R.id.detail_list);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is attached while still empty, so showPlayback has something to rebind
        // before the answers arrive.
        adapter = new MixedListAdapter(getActivity());
        list.setAdapter(adapter);
        load(args.getLong(ARG_ID));
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.followPlayer(this, this::showPlayback);
    }

    /** Rebinds the rows so that their playing marks follow the player. */
    private void showPlayback() {
        adapter.notifyDataSetChanged();
    }

    private void load(long artistId) {
        // Resetting here stops a second load from counting answers or reusing lists from an
        // earlier one.
        answers = 0;
        albums = null;
        songs = null;
        ApiConfig config = ConfigManager.getInstance(requireActivity()).getConfig();
        APIInterface api = ApiClient.getClient().create(APIInterface.class);
        api.getAlbums(AlbumDetailFragment.withFilter(config.getEndpoints().getAlbums(), "artist_id", artistId), "0")
                .enqueue(new Callback<AlbumJ>() {
                    @Override
                    public void onResponse(Call<AlbumJ> call, Response<AlbumJ> response) {
                        // An HTTP error also arrives here, with a null body, which toAlbums turns
                        // into an empty list rather than null; only onFailure leaves albums null.
                        albums = toAlbums(response.body());
                        answered();
                    }

                    @Override
                    public void onFailure(Call<AlbumJ> call, Throwable t) {
                        answered();
                    }
                });
        api.getSongs(AlbumDetailFragment.withFilter(config.getSongs(), "artist_id", artistId), "0")
                .enqueue(new Callback<SongJ>() {
                    @Override
                    public void onResponse(Call<SongJ> call, Response<SongJ> response) {
                        songs = AlbumDetailFragment.toQueueItems(response.body());
                        answered();
                    }

                    @Override
                    public void onFailure(Call<SongJ> call, Throwable t) {
                        answered();
                    }
                });
    }

    private void answered() {
        // Retrofit's Android callbacks run on the main thread, so the increment needs no lock. The
        // first answer only counts; the second builds the page unless the view is gone.
        if (++answers < 2 || getView() == null) {
            return;
        }
        // A raw list, because it holds header strings alongside Album and QueueItem rows.
        ArrayList items = new ArrayList();
        if (albums != null && !albums.isEmpty()) {
            items.add(getString(R.string.detail_header_albums));
            items.addAll(albums);
        }
        if (songs != null && !songs.isEmpty()) {
            items.add(getString(R.string.detail_header_songs));
            items.addAll(songs);
            // The name falls back to the first song's artist when the arguments had none.
            if (TextUtils.isEmpty(nameView.getText())) {
                nameView.setText(songs.get(0).artistName);
            }
        }
        if (items.isEmpty()) {
            // A null list means that request failed outright, which gives the failure text. Two
            // lists that answered but are empty give the no-songs text. For example, a failed
            // album request plus an empty song list shows the failure text.
            statusView.setText(albums == null || songs == null ? R.string.detail_load_failed : R.string.detail_no_songs);
            return;
        }
        statusView.setVisibility(View.GONE);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    private static ArrayList<Album> toAlbums(AlbumJ body) {
        ArrayList<Album> albums = new ArrayList<>();
        // Uses the same acceptance rule as toQueueItems: a bad header or missing results give an
        // empty list.
        if (body == null || body.getHeaders() == null || body.getHeaders().getCode() != 0 || body.getResults() == null) {
            return albums;
        }
        for (AlbumJ.Results r : body.getResults()) {
            // A row whose id or artist_id Long.parseLong cannot read is skipped on its own.
            try {
                Album album = new Album();
                album.setId(Long.parseLong(r.getId()));
                album.setTitle(r.getName());
                album.setArtistId(Long.parseLong(r.getArtist_id()));
                album.setArtistName(r.getArtist_name());
                album.setReleasedate(r.getReleasedate());
                album.setImage(r.getImage());
                albums.add(album);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return albums;
    }
}
