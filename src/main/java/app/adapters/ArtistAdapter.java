/*
 * Shows a list of Artist objects as rows in a RecyclerView. onCreateViewHolder inflates the layout
 * that rowLayout gives, so subclasses can swap the layout. onBindViewHolder fills each row's name
 * and loads its picture through the shared ImageLoader. A tap on a row looks up the artist at the
 * row's current position and passes it to AlbumNavigator.openArtist.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.R;
import com.melmelor.music.models.Artist;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import utils.AlbumNavigator;

/**
 * The artists list (one or two columns): picture and name; a tap opens the artist screen. With
 * animation enabled, each row fades in the first time it is shown.
 */
public class ArtistAdapter extends RecyclerView.Adapter<ArtistAdapter.ArtistViewHolder> {
    protected final Activity activity;
    protected final List artists;
    private boolean animationEnabled;
    /**
     * The highest position that has faded in so far. It starts at -1 so that row 0 qualifies. For
     * example, after rows 0 to 5 have been bound, scrolling back to row 3 fails 3 > 5, so the row
     * does not fade again.
     */
    private int lastAnimated = -1;

    public ArtistAdapter(Activity activity, List artists) {
        this.activity = activity;
        this.artists = artists;
    }

    public void setAnimationEnabled(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
    }

    /**
     * Any layout returned here must contain the artist_title and artist_art views, because
     * ArtistViewHolder looks both up.
     */
    protected int rowLayout() {
        return R.layout.item_row_artist;
    }

    @Override
    public ArtistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        return new ArtistViewHolder(LayoutInflater.from(parent.getContext()).inflate(rowLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(ArtistViewHolder holder, int position) {
        Artist artist = (Artist) artists.get(position);
        holder.name.setText(artist.name);
        // resetViewBeforeLoading clears a recycled row's previous picture, so the placeholder
        // shows until this artist's image arrives.
        ImageLoader.getInstance().displayImage(artist.image, holder.image,
                new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                        .showImageOnLoading(R.drawable.empty_album).resetViewBeforeLoading(true).build());
        if (animationEnabled && position > lastAnimated) {
            lastAnimated = position;
            holder.itemView.startAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return artists != null ? artists.size() : 0;
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView name;
        final ImageView image;

        ArtistViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.artist_title);
            image = itemView.findViewById(R.id.artist_art);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time because the row may have been rebound since it was
            // created. It is NO_POSITION while the row is being removed or the list update is
            // pending.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                Artist artist = (Artist) artists.get(position);
                AlbumNavigator.openArtist(activity, artist, artist.id, null);
            }
        }
    }
}
