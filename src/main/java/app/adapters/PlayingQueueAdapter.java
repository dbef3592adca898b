/*
 * Shows the player's queue as RecyclerView rows with artwork, title, artist, a download button, a
 * more-button menu and a state indicator on the current track. Each bind asks MusicPlayer which
 * track is current and whether it is preparing or playing. A row tap animates, then after chained
 * delays moves the player to that row and rebinds the old and new rows through queuePosition. Menu
 * picks go through QueueMenuClickListener and QueueMenuItemListener, which reach back into queue,
 * activity and the get and remove methods.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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

public class PlayingQueueAdapter extends RecyclerView.Adapter {

    /**
     * Row index last marked as playing; the tap handler rebinds this row as the previous one
     * before moving the marker to the tapped row.
     */
    public int queuePosition;

    /**
     * Shared with the menu listeners, which read it by index; it holds QueueItem objects behind a
     * raw list, so each read casts.
     */
    final ArrayList queue;
    final Activity activity;
    private final String themeKey;


    public PlayingQueueAdapter(Activity activity, ArrayList queue) {
        this.queue = queue;
        this.activity = activity;
        // The player's position at construction; a row tap moves it to the tapped row.
        queuePosition = MusicPlayer.getQueuePosition();
        themeKey = AppSettings.getThemeKey(activity);
    }

    /**
     * Starts SetRingtoneActivity with the item's title, image, audio and licence URL as extras
     * under those keys; any exception, such as a failing start, is printed and swallowed, so the
     * user sees nothing.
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
     * Inserts into the backing list only; the caller must send the matching notify call, and
     * position must lie between 0 and the current size.
     */
    public void addItem(int position, QueueItem song) {
        queue.add(position, song);
    }

    public QueueItem getItem(int position) {
        return (QueueItem) queue.get(position);
    }


    /**
     * Copies ids in queue order, e.g. items with ids 7, 3 and 9 give {7, 3, 9}; an empty or null
     * queue gives an empty array.
     */
    public long[] getSongIds() {
        long[] ret = new long[getItemCount()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = ((QueueItem) queue.get(i)).id;
        }
        return ret;
    }


    /**
     * Every branch sets both the spinner's and the equalizer's visibility, because recycled rows
     * keep whatever the last song left there. Only the row matching the player's current audio id
     * shows either: a spinner while preparing, animated bars while playing, neither otherwise.
     */
    public void bindSong(final QueueViewHolder holder, int position) {

        final QueueItem item = (QueueItem) queue.get(position);

        holder.titleText.setText(item.title);
        holder.artistText.setText(item.artist);

        holder.downloadButton.setColorFilter(ContextCompat.getColor(activity, R.color.np_control_icon));

        if (MusicPlayer.getCurrentAudioId() == item.id) {

            if (MusicPlayer.isPreparing()) {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.equalizerView.setVisibility(View.GONE);
                holder.equalizerView.stopBars();
            } else if (MusicPlayer.isPlaying()) {
                holder.progressBar.setVisibility(View.GONE);
                holder.equalizerView.setVisibility(View.VISIBLE);
                holder.equalizerView.animateBars();
            } else {
                holder.progressBar.setVisibility(View.GONE);
                holder.equalizerView.setVisibility(View.GONE);
                holder.equalizerView.stopBars();
            }

        } else {
            holder.progressBar.setVisibility(View.GONE);
            holder.equalizerView.setVisibility(View.GONE);
            holder.equalizerView.stopBars();
        }

        holder.titleText.setTextColor(ContextCompat.getColor(activity, R.color.np_control_icon));
        holder.artistText.setTextColor(ContextCompat.getColor(activity, R.color.np_control_icon));


        // resetViewBeforeLoading clears a recycled row's old artwork before the new image arrives;
        // a failed load shows browse_play, and images are cached in memory only.
        ImageLoader.getInstance().displayImage(item.image, holder.artwork,
                new DisplayImageOptions.Builder().cacheInMemory(true).showImageOnFail(R.drawable.browse_play)
                        .resetViewBeforeLoading(true).build());

        // The menu listener keeps this bind-time position, so rows after a removal must be rebound
        // to carry correct positions.
        bindMenuListener(holder, position);

        // The host activity must be a BaseActivity, or the cast throws when the button is clicked.
        holder.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) activity).downloadTrack(item);
            }
        });

    }

    private void bindMenuListener(final QueueViewHolder holder, int position) {
        holder.moreButton.setOnClickListener(new QueueMenuClickListener(this, position));
    }

    @Override
    public QueueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.queue_list_item, parent, false);
        return new QueueViewHolder(view);
    }

    /**
     * Removes from the backing list only; QueueMenuItemListener sends the notify calls afterwards.
     */
    public void removeItem(int position) {
        queue.remove(position);
    }

    @Override
    public int getItemCount() {
        return queue != null ? queue.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSong((QueueViewHolder) holder, position);
    }

    /**
     * Holds one row's views and handles taps on the whole row; the more and download buttons get
     * their own listeners in bindSong.
     */
    public class QueueViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected ImageView artwork;
        protected ImageView moreButton;
        protected ImageView badgeView;
        protected TextView titleText;
        protected TextView artistText;
        ProgressBar progressBar;
        EqualizerView equalizerView;
        ImageView downloadButton;


        public QueueViewHolder(View view) {
            super(view);
            this.titleText = view.findViewById(R.id.title);
            this.artistText = view.findViewById(R.id.text);
            this.artwork = view.findViewById(R.id.image);
            moreButton = view.findViewById(R.id.button);
            this.badgeView = view.findViewById(R.id.badge);

            equalizerView = view.findViewById(R.id.equalizer_view);


            progressBar = view.findViewById(R.id.track_status_progress);

            downloadButton = view.findViewById(R.id.ringtoneButton);

            view.setOnClickListener(this);
        }

        /**
         * Runs prepareClick, then the host's click animation; the queue change starts only when it
         * ends. E.g. with queuePosition 2 and a tap on row 5, the player moves to 5 after 100 ms,
         * then 50 ms later rows 2 and 5 rebind and queuePosition becomes 5.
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



                        // The queue position is set 100 ms after the animation ends, and the rows
                        // are touched 50 ms later. The same getLayoutPosition() value goes to the player and to
                        // the second row update.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {

                                // The position is read when this runnable runs, not at tap time.
                                MusicPlayer.setQueuePosition(getLayoutPosition());

                                Handler handler1 = new Handler();
                                handler1.postDelayed(new Runnable() {
                                    public void run() {
                                        // Refresh the previously playing row and the clicked row
                                        PlayingQueueAdapter.this.notifyItemChanged(PlayingQueueAdapter.this.queuePosition);
                                        PlayingQueueAdapter.this.notifyItemChanged(getLayoutPosition());
                                        // Set after both notify calls so the row just left is
                                        // refreshed first; the next tap then treats this row as
                                        // the previous one.
                                        PlayingQueueAdapter.this.queuePosition = getLayoutPosition();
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
