package app.adapters;

import android.app.Activity;

import com.melmelor.music.R;

import java.util.List;

/** The horizontal row of popular artists: the artists list with a card-sized row. */
public class PopularArtistAdapter extends ArtistAdapter {

    public PopularArtistAdapter(Activity activity, List artists) {
        super(activity, artists);
    }

    /**
     * Only the row layout changes, and it must keep the artist_title and artist_art views.
     */
    @Override
    protected int rowLayout() {
        return R.layout.item_row_artist_popular;
    }
}
