/*
 * Shows songs as title-and-art rows, and a tap plays the whole list starting from the tapped row.
 * A parallel array of song ids is rebuilt every time the list is replaced, so playSongs receives
 * ids in the same order as the rows. A tap first runs the activity's click animation; when it
 * ends, playback starts, and then the selectedPosition row and the tapped row are refreshed.
 */
package app.adapters;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melmelor.music.activities.BaseActivity;

import model.QueueItem;
import utils.AppSettings;
import utils.MusicUtils;

import java.util.ArrayList;

public class NewestSongsAdapter extends BaseSongAdapter {

    /**
     * Raw list: buildSongIds, bindSong and onClick each cast its elements to QueueItem.
     */
    private ArrayList songs;
    private AppCompatActivity activity;
    /**
     * Parallel to songs, so songIds[i] is the id of songs.get(i). The constructor and replaceSongs
     * rebuild it to keep the two in step.
     */
    private long[] songIds;
    /**
     * Theme key, read once when the adapter is constructed.
     */
    private String accentKey;

    /**
     * Passed to notifyItemChanged as the previously selected row whenever a tap is handled.
     */
    public int selectedPosition;

    private int lastPlayedIndex = -1;


    public NewestSongsAdapter(AppCompatActivity activity, ArrayList songs, boolean hasSection, boolean hasIndicator) {
        this.songs = songs;
        this.activity = activity;
        this.songIds = buildSongIds();

        accentKey = AppSettings.getThemeKey(activity);
    }

    @Override
    public void onItemRemoved(int position) {
        songs.remove(position);
        replaceSongs(songs);
    }

    public long[] buildSongIds() {
        // getItemCount() returns 0 for a null list, which gives an empty array.
        long[] songIds = new long[getItemCount()];
        for (int i = 0; i < getItemCount(); i++) {
            // Example: songs with ids 7, 3 and 9 produce {7, 3, 9}.
            songIds[i] = ((QueueItem) songs.get(i)).id;
        }

        return songIds;
    }

    public void bindSong(final SongViewHolder holder, int position) {
        QueueItem song = (QueueItem) songs.get(position);
        holder.title.setText(song.title);

        String image = song.image;
        ImageLoader loader = ImageLoader.getInstance();
        // Songs without an image fall back to the artwork URI built from their album id.
        if (image == null){
            image = MusicUtils.albumArtUri(song.albumId).toString();
        }
        // Caches in memory and on disk, clears the view before loading so a recycled row never
        // shows stale art, and falls back to the empty-music drawable on failure.
        loader.displayImage(
                image,
                holder.artView,
                new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .showImageOnFail(R.drawable.ic_empty_music)
                        .resetViewBeforeLoading(true)
                        .build());

    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newest_song, parent, false);
        return new SongViewHolder(itemView);
    }

    /**
     * Replaces the list reference and recomputes the ids, without notifying the RecyclerView.
     */
    public void replaceSongs(ArrayList newSongs) {
        songs = newSongs;
        songIds = buildSongIds();
    }

    @Override
    public int getItemCount() {
        return songs != null ? songs.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SongViewHolder holder = (SongViewHolder) viewHolder;
        bindSong(holder, position);
    }

    public class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView title;
        protected ImageView artView;

        public SongViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            artView = itemView.findViewById(R.id.album_art);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            ((BaseActivity) activity).prepareClick();
            ((BaseActivity) activity).animateClick(activity, v, new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    // Starts playback 30 ms after the click animation ends. After a further 50 ms,
                    // notifyItemChanged is called with selectedPosition and then with the tapped index.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Plays the full list, using the prebuilt songIds, from the tapped
                            // index. getAdapterPosition is read when this runs, after the
                            // animation plus 30 ms, not at tap time.
                            playSongs(activity, songIds, getAdapterPosition(), -1, MusicUtils.SourceType.NA, false, (QueueItem) songs.get(getAdapterPosition()), true, songs);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    NewestSongsAdapter.this.notifyItemChanged(selectedPosition);
                                    getOuter().notifyItemChanged(getAdapterPosition());
                                }
                            }, 50);
                        }
                    }, 30);


                }
                @Override
                public void onAnimationRepeat(Animation animation) {}
                @Override
                public void onAnimationStart(Animation animation) {}
            });
        }

        private NewestSongsAdapter getOuter() {
            return NewestSongsAdapter.this;
        }
    }
}
