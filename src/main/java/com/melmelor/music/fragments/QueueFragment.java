/*
 * loadQueue rebuilds a PlayingQueueAdapter from MusicPlayer's queue. It is called both by the
 * player hook and when the page becomes visible, and it shows the empty text whenever the queue
 * has no items.
 */
package com.melmelor.music.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.MusicPlayer;
import com.melmelor.music.R;
import com.melmelor.music.activities.BaseActivity;

import app.adapters.PlayingQueueAdapter;
import model.QueueItem;
import utils.MusicUtils;

import java.util.ArrayList;

/**
 * The Queue page of MainActivity: the player's queue, reloaded when the page shows and when the
 * song or the play state changes. Its row menu acts on the queue (PlayingQueueAdapter).
 */
public class QueueFragment extends Fragment {

    private RecyclerView queueList;
    private View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_queue, container, false);
        queueList = root.findViewById(R.id.queue_list);
        queueList.setLayoutManager(new LinearLayoutManager(getActivity()));
        emptyView = root.findViewById(R.id.queue_empty);
        return root;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.followPlayer(this, this::loadQueue);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can be set before onCreateView, while queueList is still null, which is why the
        // view is checked. A page kept alive beside the current one reloads when it is swiped to.
        if (isVisibleToUser && getView() != null) {
            loadQueue();
        }
    }

    private void loadQueue() {
        ArrayList<QueueItem> queue = MusicUtils.toList(MusicPlayer.getQueueItems());
        // Each call builds a new adapter instead of updating the old one, so the rows match the
        // player's queue at that moment.
        queueList.setAdapter(new PlayingQueueAdapter(requireActivity(), queue));
        emptyView.setVisibility(queue.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
