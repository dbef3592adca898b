/*
 * Binds Album objects to item_row_album rows the same way the grid adapter does, with title,
 * artist and a fading cover loaded through Universal Image Loader. The difference is in the load
 * listener. Once a cover loads, its bitmap is passed to an asynchronous Palette extraction, and
 * the title and artist turn white if a vibrant or dark vibrant swatch is found. A failed load also
 * turns the text white. Clicking a row opens the album through AlbumNavigator, pairing the cover
 * with the transition name that bindAlbum set for that position.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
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
import androidx.palette.graphics.Palette;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

public class RecentAlbumAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * Raw list cast to Album at each use. When it is null, getItemCount reports 0.
     */
    private List albums;

    public RecentAlbumAdapter(Activity activity, List albums){
        this.albums = albums;
        this.activity = activity;
    }



    public void bindAlbum(final PaletteAlbumViewHolder holder, final int position){
        final Album album = (Album) albums.get(position);

        holder.titleView.setText(album.title);
        holder.artistView.setText(album.artistName);

        // The options match the grid adapter: memory cache, the empty_album placeholder while
        // loading, EXIF orientation and a 400 ms fade-in.
        ImageLoader.getInstance().displayImage(album.image, holder.coverView, new
                DisplayImageOptions.Builder().cacheInMemory(true)
                .showImageOnLoading(R.drawable.empty_album).considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(400))
                .build(),
                new SimpleImageLoadingListener() {

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // The text changes only when an activity was supplied to the constructor.
                        if (activity != null){

                            holder.titleView.setTextColor(Color.WHITE);
                            holder.artistView.setTextColor(Color.WHITE);
                        }
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {
                        // Palette.Builder.generate with a listener computes the palette in the
                        // background and calls onGenerated back on the main thread. The holder's
                        // text views are therefore touched only on the UI thread.
                        new Palette.Builder(loadedImage)
                                .generate(new Palette.PaletteAsyncListener() {

                                    @Override
                                    public void onGenerated(Palette palette) {
                                        // Both swatch branches set white text. A bitmap that
                                        // yields neither swatch leaves the current colors
                                        // unchanged.
                                        if (palette.getVibrantSwatch() != null) {

                                            holder.titleView.setTextColor(Color.WHITE);
                                            holder.artistView
                                                    .setTextColor(Color.WHITE);

                                        } else if (palette.getDarkVibrantSwatch() != null) {

                                            holder.titleView.setTextColor(Color.WHITE);
                                            holder.artistView
                                                    .setTextColor(Color.WHITE);

                                        }

                                    }

                                });

                    }
                });

        if (MusicUtils.supportsTransitions()) {
            // The name includes the position, for example "transition_album_art5" for position 5.
            // It must match the string onClick builds for the navigator.
            holder.coverView.setTransitionName("transition_album_art" + position);
        }
    }

    @Override
    public PaletteAlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row_album, parent, false);

        return new PaletteAlbumViewHolder(v);
    }



    @Override
    public int getItemCount() {
        // A null list gives 0 rows.
        return albums != null ? albums.size() :  0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAlbum((PaletteAlbumViewHolder) holder,position);
    }

    public class PaletteAlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView titleView;
        protected TextView artistView;
        protected ImageView coverView;

        public PaletteAlbumViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.album_title);
            artistView = itemView.findViewById(R.id.album_artist);
            coverView = itemView.findViewById(R.id.albumArt);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition supplies the album, its id and the transition name. This matches
            // the name bindAlbum gave the cover at that position as long as the layout and the
            // adapter agree.
            AlbumNavigator.openAlbum(activity, (Album) albums.get(getLayoutPosition()),
                    ((Album) albums.get(getLayoutPosition())).id,new Pair<>(coverView, "transition_album_art" + getLayoutPosition()));

        }

    }
}
