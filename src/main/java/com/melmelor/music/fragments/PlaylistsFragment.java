package com.melmelor.music.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.R;
import com.melmelor.music.models.Playlist;
import com.melmelor.music.provider.MusicDatabase;

import java.util.ArrayList;
import java.util.List;

import app.adapters.PlaylistAdapter;
import utils.ConfigManager;

/**
 * The Playlists page: one PlaylistAdapter row per stored playlist, as a grid or a list by the
 * view-mode setting. In recent mode the first row is the recently played songs.
 */
public class PlaylistsFragment extends Fragment {

    private RecyclerView recycler;
    private TextView emptyView;

    // The pager keeps this page resumed under a playlist screen: coming back reloads the counts.
    private final FragmentManager.OnBackStackChangedListener backStackListener =
            new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                    refresh();
                }
            };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_playlists, container, false);
        recycler = root.findViewById(R.id.playlists_recycler);
        emptyView = root.findViewById(R.id.playlists_empty);
        // Added once per view and removed in onDestroyView, so the listeners stay paired with
        // views.
        requireActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
        return root;
    }

    @Override
    public void onDestroyView() {
        requireActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        // refresh checks recycler, so a back stack change or visibility hint after the view is
        // gone does nothing.
        recycler = null;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A page next to the current one stays resumed; it reloads when it is swiped to.
        if (isVisibleToUser && getView() != null) {
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return to the page, so songs added meanwhile are counted.
        refresh();
    }

    /** Reads the playlists and the settings again; the adapter reads its mode when it is created. */
    public void refresh() {
        // Returns when the fragment is detached or has no view.
        if (getActivity() == null || recycler == null) {
            return;
        }
        ConfigManager config = ConfigManager.getInstance(getActivity());
        List<Playlist> playlists = new ArrayList<>();
        // The recent row comes first and only in recent mode, so in that mode the empty text never
        // shows.
        if (config.isRecentMode()) {
            playlists.add(new Playlist(MusicDatabase.RECENT_PLAYLIST_ID, getString(R.string.playlist_recently_played)));
        }
        playlists.addAll(MusicDatabase.getInstance(getActivity()).getPlaylists());

        // A view mode of 2 selects a two-column grid; any other value gives a list.
        if (config.getViewMode() == 2) {
            recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else {
            recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        // A new adapter each time, so it picks up the current mode.
        recycler.setAdapter(new PlaylistAdapter(getActivity(), playlists));
        emptyView.setVisibility(playlists.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
