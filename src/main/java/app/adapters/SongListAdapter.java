/*
 * Shows a list of songs as RecyclerView rows with artwork, title, artist, a download button, a
 * more-button menu and an equalizer on the current track. Each bind asks MusicPlayer which song is
 * current and whether it plays. A row tap animates, then after chained delays moves the player to
 * that row and rebinds the old and new rows through the static queuePosition, so all instances
 * share that marker. Menu picks go through SongListMenuClickListener and SongMenuItemListener,
 * which read songs and activity directly.
 */
package app.adapters;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.melmelor.music.MusicPlayer;
import com.melmelor.music.R;
import com.melmelor.music.activities.BaseActivity;
import com.melmelor.music.activities.SetRingtoneActivity;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import model.QueueItem;

import utils.AppSettings;

import java.util.ArrayList;

public class SongListAdapter extends RecyclerView.Adapter {

    /**
     * Static, so every SongListAdapter shares it. Each constructor overwrites it with the player's
     * current queue position, and the row click reads it as the previously playing row, then sets
     * it to the tapped row.
     */
    public static int queuePosition;

    /**
     * Holds QueueItem objects behind a raw list; reads cast, and the menu listeners index it
     * directly.
     */
    final ArrayList songs;
    final AppCompatActivity activity;
    private final String themeKey;

    /**
     * The host must also be a BaseActivity for row taps and downloads, since those cast to it.
     */
    public SongListAdapter(AppCompatActivity activity, ArrayList songs) {
        this.songs = songs;
        this.activity = activity;
        queuePosition = MusicPlayer.getQueuePosition();
        themeKey = AppSettings.getThemeKey(activity);
    }

    /**
     * Title, image, audio and licence URL go to SetRingtoneActivity as extras, and any exception
     * is printed and swallowed.
     */
    final void openSetRingtone(QueueItem item) {
        try {

            String title = item.getTitle();
            String imgUrl = item.getImage();
            String audioUrl = item.getAudio();
            String licenceUrl = item.getLicenceUrl();

            Intent intent = new Intent(activity, SetRingtoneActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("image", imgUrl);
            intent.putExtra("audio", audioUrl);
            intent.putExtra("licenceUrl", licenceUrl);
            activity.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener keeps the bind-time position, so it reads whatever song sits there when the
     * menu is used.
     */
    private void bindMenuListener(final SongViewHolder holder, int position) {
        holder.moreButton.setOnClickListener(new SongListMenuClickListener(this, position));
    }


    /**
     * Ids in list order, e.g. songs with ids 4 and 8 give {4, 8}; a null or empty list gives an
     * empty array.
     */
    public long[] getSongIds() {
        long[] ret = new long[getItemCount()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = ((QueueItem) songs.get(i)).id;
        }
        return ret;
    }


    /**
     * Only the equalizer marks state here, with no spinner: the current song shows animated bars
     * while playing and nothing otherwise. Every branch sets visibility because recycled rows keep
     * the previous song's state.
     */
    public void bindSong(final SongViewHolder holder, int position) {

        final QueueItem item = (QueueItem) songs.get(position);

        holder.titleText.setText(item.title);
        holder.artistText.setText(item.artist);

        if (MusicPlayer.getCurrentAudioId() == item.id) {

            if (MusicPlayer.isPlaying()) {
                holder.equalizerView.setVisibility(View.VISIBLE);
                holder.equalizerView.animateBars();
            } else {
                holder.equalizerView.setVisibility(View.GONE);
                holder.equalizerView.stopBars();
            }

        } else {
            holder.equalizerView.setVisibility(View.GONE);
            holder.equalizerView.stopBars();
        }

        // Artwork is cached on disk as well as in memory, and a failed load shows browse_play.
        ImageLoader.getInstance().displayImage(item.image, holder.artwork,
                new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnFail(R.drawable.browse_play)
                        .resetViewBeforeLoading(true).build());

        bindMenuListener(holder, position);

        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) activity).downloadTrack(item);
            }
        });

    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.song_list_item, parent, false);
        return new SongViewHolder(view);
    }

    /**
     * Removes from the list only, with no notify call.
     */
    public void removeItem(int position) {
        songs.remove(position);
    }

    @Override
    public int getItemCount() {
        return songs != null ? songs.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSong((SongViewHolder) holder, position);
    }

    public class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected ImageView artwork;
        protected ImageView moreButton;
        protected TextView titleText;
        protected TextView artistText;
        ImageView downloadButton;
        EqualizerView equalizerView;


        public SongViewHolder(View view) {
            super(view);
            this.titleText = view.findViewById(R.id.title);
            this.artistText = view.findViewById(R.id.text);
            this.artwork = view.findViewById(R.id.image);

            moreButton = view.findViewById(R.id.button);
            equalizerView = view.findViewById(R.id.equalizer_view);
            downloadButton = view.findViewById(R.id.ringtoneButton);

            view.setOnClickListener(this);
        }

        /**
         * The row tap waits for the host's click animation, then for the two chained delays below,
         * before touching the player or the rows.
         */
        @Override
        public void onClick(final View v) {

            ((BaseActivity) activity).prepareClick();

            ((BaseActivity) activity).animateClick(activity, v, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {


                        // The two delays run in sequence. The queue position is set 100 ms after
                        // the animation ends, and the rows are touched 50 ms after that, 150 ms in
                        // total. queuePosition here is the static value, set in the constructor and
                        // after each tap.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {

                                // The player gets the layout position, read when this runnable
                                // runs.
                                MusicPlayer.setQueuePosition(getLayoutPosition());

                                Handler handler1 = new Handler();
                                handler1.postDelayed(new Runnable() {
                                    public void run() {
                                        // Refresh the previously playing row and the clicked row
                                        SongListAdapter.this.notifyItemChanged(queuePosition);
                                        // The rows use the adapter position, which can differ from
                                        // the layout position while adapter changes are still
                                        // waiting for layout.
                                        SongListAdapter.this.notifyItemChanged(getAdapterPosition());
                                        // Being static, this also changes what any other
                                        // SongListAdapter treats as the previous row.
                                        queuePosition = getAdapterPosition();
                                    }
                                }, 50);

                            }
                        }, 100);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }
}
