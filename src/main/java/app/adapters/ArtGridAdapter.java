/*
 * Shows queue items as a grid of album art tiles, and a tap moves the player to that tile's queue
 * position. The constructor caches the player's current queue position in the static playingIndex.
 * Binding loads each tile's image and plays an entry animation once per new position. A tap posts
 * delayed work that sets the queue position and then refreshes the cached tile and the tapped
 * tile.
 */
package app.adapters;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.MusicPlayer;
import com.melmelor.music.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import model.QueueItem;

import java.util.List;

public class ArtGridAdapter extends RecyclerView.Adapter {

    /**
     * Raw list: bindArt casts each element to QueueItem, so an element of any other type throws
     * ClassCastException when it is bound.
     */
    private List items;
    private Activity activity;
    /**
     * Static, so every instance of this adapter shares it. onClick passes it to notifyItemChanged
     * as the previously playing tile.
     */
    public static int playingIndex;
    /**
     * Highest position animated so far. Starting at -1 lets position 0 animate on its first bind.
     */
    private int lastAnimatedPosition = -1;

    public ArtGridAdapter(Activity activity, List items) {
        this.items = items;
        this.activity = activity;

        playingIndex = MusicPlayer.getQueuePosition();
    }

    /**
     * Animates only positions above the highest one already animated, so scrolling back or
     * rebinding a recycled view does not replay it. Example: binding 0, 1 and 2 animates each one;
     * binding 1 again does nothing, because 1 is not above 2.
     */
    private void animateItem(View itemView, int position) {
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.grid_cell_enter);
            itemView.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    public void bindArt(final ArtViewHolder holder, int position) {
        animateItem(holder.itemView, position);

        QueueItem item = (QueueItem) items.get(position);
        // Caches in memory and on disk, clears the view before loading so a recycled tile never
        // shows the previous item's art, and falls back to the empty-music drawable on failure.
        ImageLoader loader = ImageLoader.getInstance();
        loader.displayImage(
                item.image,
                holder.artView,
                new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .showImageOnFail(R.drawable.ic_empty_music)
                        .resetViewBeforeLoading(true)
                        .build());
    }

    @Override
    public ArtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_art_grid, parent, false);
        return new ArtViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no tiles instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindArt((ArtViewHolder) viewHolder, position);
    }

    public class ArtViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected ImageView artView;

        public ArtViewHolder(View itemView) {
            super(itemView);

            artView = itemView.findViewById(R.id.album_art);
            // The holder itself handles taps anywhere on the tile.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Runs 100 ms after the tap. After another 50 ms, notifyItemChanged is called with the stored
            // playingIndex first and the tapped position second.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The position is read inside the runnable, 100 ms after the tap, so it
                    // reflects the layout at that moment rather than at tap time.
                    MusicPlayer.setQueuePosition(getLayoutPosition());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ArtGridAdapter.this.notifyItemChanged(playingIndex);
                            ArtViewHolder.this.getOuter().notifyItemChanged(getLayoutPosition());
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                }
                            }, 50);
                        }
                    }, 50);
                }
            }, 100);
        }

        /**
         * Lets the nested runnables reach the enclosing adapter; it returns the same instance as
         * ArtGridAdapter.this.
         */
        private ArtGridAdapter getOuter() {
            return ArtGridAdapter.this;
        }
    }
}
