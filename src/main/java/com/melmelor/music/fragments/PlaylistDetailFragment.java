/*
 * Reads the playlist's songs synchronously in onCreateView and hands them to a single
 * SongsAdapter. For the reserved id they come from the recent-songs store; otherwise from
 * PlaylistSongs. An observer on the adapter keeps the empty text in step as rows are removed, and
 * the player hook rebinds rows so their playing marks follow the player.
 */
package com.melmelor.music.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.R;
import com.melmelor.music.activities.BaseActivity;
import com.melmelor.music.provider.MusicDatabase;

import java.util.ArrayList;

import app.adapters.SongsAdapter;
import loaders.PlaylistSongs;
import loaders.PlaylistSource;
import loaders.RecentSongsRepository;
import model.QueueItem;

/**
 * One playlist's songs in a compact SongsAdapter. Its menu removes a song from the playlist, and
 * tapping a song plays the playlist from that song. The id MusicDatabase.RECENT_PLAYLIST_ID shows
 * the recently played songs.
 */
public class PlaylistDetailFragment extends Fragment {

    private static final String ARG_PLAYLIST_ID = "playlist_id";
    private static final String ARG_NAME = "playlist_name";

    private TextView emptyView;
    private RecyclerView recycler;

    public static PlaylistDetailFragment newInstance(long playlistId, String name) {
        PlaylistDetailFragment fragment = new PlaylistDetailFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_PLAYLIST_ID, playlistId);
        args.putString(ARG_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_playlist_detail, container, false);
        // The name is only shown as the title; the id decides where the songs come from.
        long playlistId = requireArguments().getLong(ARG_PLAYLIST_ID);
        ((TextView) root.findViewById(R.id.playlist_detail_title)).setText(requireArguments().getString(ARG_NAME));
        emptyView = root.findViewById(R.id.playlist_detail_empty);

        ArrayList<QueueItem> songs;
        // The reserved recent id uses a different loader; any other id is read as a stored
        // playlist.
        if (playlistId == MusicDatabase.RECENT_PLAYLIST_ID) {
            new PlaylistSource(requireActivity(), PlaylistSource.Kind.RecentSongs);
            // fromId takes the playlist id as a string.
            songs = RecentSongsRepository.load(PlaylistSource.fromId(String.valueOf(playlistId)));
        } else {
            songs = PlaylistSongs.songsFor(requireActivity(), playlistId);
        }

        final SongsAdapter adapter = new SongsAdapter((AppCompatActivity) requireActivity(), songs, true, false);
        // Gives the adapter the id of the playlist its rows act on.
        adapter.setPlaylistId(playlistId);
        // Removing the last song from the playlist shows the empty text.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A full data change, such as one from notifyDataSetChanged, can also empty or
                // refill the list.
                updateEmptyView(adapter);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateEmptyView(adapter);
            }
        });

        recycler = root.findViewById(R.id.playlist_detail_songs);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(adapter);
        // Observers fire only on later changes, so this call sets the initial state; an empty
        // playlist shows the text at once.
        updateEmptyView(adapter);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.followPlayer(this, this::showPlayback);
    }

    /** Rebinds the rows so that their playing marks follow the player. */
    private void showPlayback() {
        recycler.getAdapter().notifyDataSetChanged();
    }

    private void updateEmptyView(SongsAdapter adapter) {
        // Zero rows shows the empty text; any row hides it.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }
}
