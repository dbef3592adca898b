/*
 * Keeps the player screen in step with MusicPlayer in three ways while it is resumed. Button taps
 * call the player and redraw at once, a broadcast receiver redraws on player events, and a handler
 * loop refreshes the seek bar every half second. onResume starts the receiver and the loop, and
 * onPause stops both, so nothing updates while the screen is paused.
 */
package com.melmelor.music.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.MusicPlayer;
import com.melmelor.music.MusicService;
import com.melmelor.music.R;
import com.melmelor.music.activities.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import app.adapters.ArtGridAdapter;
import app.adapters.SongListAdapter;
import model.QueueItem;
import utils.MusicUtils;

/**
 * The now playing screen: the current song's cover, title and artist, play/pause, previous, next
 * and a seek bar, all driving MusicPlayer, over the queue shown as a list (SongListAdapter) or as
 * an art grid (ArtGridAdapter).
 */
public class NowPlayingFragment extends Fragment {

    private static final String ARG_GRID = "grid";
    /**
     * Delay between seek bar refreshes; each run posts the next one, so a lower value means more
     * redraws.
     */
    private static final int PROGRESS_INTERVAL_MS = 500;

    private ImageView cover;
    private TextView title;
    private TextView artist;
    private ImageButton playPause;
    private SeekBar seekBar;
    private RecyclerView queueView;
    /**
     * True while the user drags the seek bar, so the updater does not pull the thumb back under
     * the finger.
     */
    private boolean seeking;
    /**
     * The image address last given to the loader. showSong compares against it so the same cover
     * is not reloaded on every broadcast.
     */
    private String shownImage;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reposts itself after each run and keeps going until onPause removes it; posting it a second
     * time would start a second loop.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            showProgress();
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    private final BroadcastReceiver playbackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A metadata change can mean a new queue, so the adapter is rebuilt; any other action
            // only rebinds the existing rows.
            if (MusicService.META_CHANGED.equals(intent.getAction())) {
                showQueue();
            } else if (queueView.getAdapter() != null) {
                queueView.getAdapter().notifyDataSetChanged();
            }
            showSong();
        }
    };

    /** grid: the queue as an art grid instead of a list. */
    public static NowPlayingFragment newInstance(boolean grid) {
        NowPlayingFragment fragment = new NowPlayingFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_GRID, grid);
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isGrid() {
        // Missing arguments mean the list layout.
        return getArguments() != null && getArguments().getBoolean(ARG_GRID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_player, container, false);
        cover = root.findViewById(R.id.np_cover);
        title = root.findViewById(R.id.np_title);
        artist = root.findViewById(R.id.np_artist);
        playPause = root.findViewById(R.id.np_play_pause);
        seekBar = root.findViewById(R.id.np_seek);
        queueView = root.findViewById(R.id.np_queue);
        // The grid shows three covers per row; showQueue chooses its adapter with the same isGrid
        // test.
        queueView.setLayoutManager(isGrid()
                ? new GridLayoutManager(getActivity(), 3) : new LinearLayoutManager(getActivity()));

        playPause.setOnClickListener(v -> {
            MusicPlayer.playOrPause();
            // Redraws right after each tap instead of waiting for a broadcast.
            showSong();
        });
        root.findViewById(R.id.np_next).setOnClickListener(v -> {
            MusicPlayer.next();
            showSong();
        });
        root.findViewById(R.id.np_previous).setOnClickListener(v -> {
            MusicPlayer.previous();
            showSong();
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                seeking = false;
                // Seeks only when the user releases the bar. The bar's progress is in the same
                // units as MusicPlayer.position, because showProgress sets both values from the
                // player.
                MusicPlayer.seek(bar.getProgress());
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on every resume and unregistered in onPause, which keeps the two calls
        // paired.
        BaseActivity.registerPlaybackReceiver(requireActivity(), playbackReceiver);
        showQueue();
        showSong();
        handler.post(progressUpdater);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(progressUpdater);
        requireActivity().unregisterReceiver(playbackReceiver);
        super.onPause();
    }

    private void showQueue() {
        // Builds a new adapter from the player's queue each time it is called.
        queueView.setAdapter(isGrid()
                ? new ArtGridAdapter(requireActivity(), MusicUtils.toList(MusicPlayer.getQueueItems()))
                : new SongListAdapter((AppCompatActivity) requireActivity(), MusicUtils.toList(MusicPlayer.getQueueItems())));
    }

    private void showSong() {
        QueueItem item = MusicPlayer.getCurrentItem();
        title.setText(item != null ? item.title : getString(R.string.shell_nothing_playing));
        // Uses artistName, else the artist field, and an empty string when nothing is playing.
        artist.setText(item == null ? "" : item.artistName != null ? item.artistName : item.artist);
        String image = item != null ? item.image : null;
        // A null drawable also forces a load, so after the view is recreated the cover is shown
        // even when the image still matches shownImage.
        if (!TextUtils.equals(image, shownImage) || cover.getDrawable() == null) {
            shownImage = image;
            ImageLoader.getInstance().displayImage(image, cover, new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(true)
                    .showImageOnLoading(R.drawable.ic_empty_music)
                    .showImageForEmptyUri(R.drawable.ic_empty_music)
                    .showImageOnFail(R.drawable.ic_empty_music).build());
        }
        playPause.setImageResource(MusicPlayer.isPlaying()
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        playPause.setContentDescription(getString(MusicPlayer.isPlaying() ? R.string.shell_pause : R.string.shell_play));
        showProgress();
    }

    private void showProgress() {
        if (!seeking) {
            // Negative values are clamped to 0 (a duration of -1 gives a max of 0), and the long
            // values are cast to int.
            seekBar.setMax((int) Math.max(0, MusicPlayer.duration()));
            seekBar.setProgress((int) Math.max(0, MusicPlayer.position()));
        }
    }
}
