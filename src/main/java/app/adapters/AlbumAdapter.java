/*
 * Binds a list of Album objects to grid rows in a RecyclerView. Each row shows the title, the
 * artist and a cover loaded through Universal Image Loader, and the cover gets a shared-element
 * transition name built from its position. onCreateViewHolder inflates the row, and the holder
 * caches its views and the title's original text colors. onBindViewHolder hands each row to
 * bindAlbum. A failed cover load turns the row's text white, and bindAlbum puts the cached colors
 * back each time a holder is rebound. Clicking a row passes the album, its id and a
 * cover/transition-name pair to AlbumNavigator.openAlbum.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.R;
import com.melmelor.music.models.Album;

import utils.AlbumNavigator;
import utils.MusicUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * Raw list whose elements are cast to Album on every bind and click, so any other element type
     * throws ClassCastException there. A null list is allowed and counts as zero items.
     */
    private List albums;

    public AlbumAdapter(Activity activity, List albums){
        this.albums = albums;
        this.activity = activity;
    }



    public void bindAlbum(final AlbumViewHolder holder, final int position){
        // position comes from RecyclerView and lies in [0, getItemCount()).
        final Album album = (Album) albums.get(position);

        holder.titleView.setText(album.title);
        holder.artistView.setText(album.artistName);
        // A reused holder may still show the white text of a cover that failed to load.
        holder.titleView.setTextColor(holder.textColors);
        holder.artistView.setTextColor(holder.textColors);
        // The options cache the bitmap in memory, show empty_album while loading, honour EXIF
        // orientation and fade the image in over 400 ms.
        ImageLoader.getInstance().displayImage(album.image, holder.coverView, new
                DisplayImageOptions.Builder().cacheInMemory(true)
                .showImageOnLoading(R.drawable.empty_album).considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(400))
                .build(),
                new SimpleImageLoadingListener() {

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // The text turns white only when the adapter was built with a non-null
                        // activity.
                        if (activity != null){

                            holder.titleView.setTextColor(Color.WHITE);
                            holder.artistView.setTextColor(Color.WHITE);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    }
                });

        // The name carries the position, so position 3 gives "transition_album_art3". onClick
        // builds the same string, which lets the navigator pair this cover with the opened screen.
        if (MusicUtils.supportsTransitions()) {
            holder.coverView.setTransitionName("transition_album_art" + position);
        }
    }

    @Override
    public AlbumAdapter.AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row_album_grid, parent, false);

        return new AlbumViewHolder(v);
    }



    @Override
    public int getItemCount() {
        // A null list yields 0 rows rather than a NullPointerException.
        return albums != null ? albums.size() :  0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAlbum((AlbumViewHolder) holder,position);
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView titleView;
        protected TextView artistView;
        protected ImageView coverView;
        protected View container;
        protected ColorStateList textColors;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.album_title);
            artistView = itemView.findViewById(R.id.album_artist);
            coverView = itemView.findViewById(R.id.albumArt);
            container = itemView.findViewById(R.id.container);
            // This is read once, when the holder is created and before any load can turn the text
            // white, so it keeps the layout's own colors for bindAlbum to restore.
            textColors = titleView.getTextColors();
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The album, its id and the transition name are all derived from the same adapter
            // position, so the name matches the one bindAlbum set on this cover.
            AlbumNavigator.openAlbum(activity, (Album) albums.get(getAdapterPosition()),
                    ((Album) albums.get(getAdapterPosition())).id, new Pair<>(coverView,"transition_album_art" + getAdapterPosition()));

        }

    }
}
