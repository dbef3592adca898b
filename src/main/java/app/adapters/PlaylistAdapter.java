/*
 * Lists playlists, each showing the art of its first song, a song count and a total duration, in a
 * grid or list layout chosen from the saved view mode. Binding a row loads that playlist's songs
 * synchronously through subtitleFor. subtitleFor writes firstAlbumId, songCount and totalDuration
 * into adapter fields that bindPlaylist reads right after, so these fields only describe the row
 * currently being bound. In grid mode, a palette of the loaded art colours the row background and
 * text. A tap opens the playlist with the album id held in the artwork's tag and a navigation
 * target chosen from recent mode and position.
 */
package app.adapters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.R;
import com.melmelor.music.models.Playlist;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import model.QueueItem;
import loaders.PlaylistSongs;
import loaders.PlaylistSource;
import loaders.RecentSongsRepository;
import utils.AlbumNavigator;
import utils.AppSettings;
import utils.ConfigManager;
import utils.MusicUtils;

import java.util.List;

public class PlaylistAdapter extends RecyclerView.Adapter {

    /**
     * Raw list of Playlist elements. setPlaylists clears and refills this same object, so the list
     * the caller passed to the constructor changes too.
     */
    private List items;
    private Activity activity;
    /**
     * Scratch state written by subtitleFor and read straight after in bindPlaylist. It stays -1
     * when the playlist has no songs.
     */
    private long firstAlbumId = -1;
    private int songCount;
    private long totalDuration;
    /**
     * When true, row 0 is the recent-songs entry: it is loaded from RecentSongsRepository and
     * navigates with its own target.
     */
    private boolean recentMode;
    private int placeholderRes;
    private boolean gridMode;

    /**
     * Single-entry table, and the constructor always takes index 0.
     */
    int[] placeholderResIds = { R.color.playlist_placeholder };

    public PlaylistAdapter(Activity activity, List items) {
        this.items = items;
        this.activity = activity;
        // View mode 2 selects the grid layout and palette colouring; any other value gives the
        // list layout.
        gridMode = ConfigManager.getInstance(activity).getViewMode() == 2;
        recentMode = ConfigManager.getInstance(this.activity).isRecentMode();
        placeholderRes = placeholderResIds[0];
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void bindPlaylist(final PlaylistViewHolder holder, int position) {
        Playlist playlist = (Playlist) items.get(position);

        holder.title.setText(playlist.name);

        ImageLoader loader = ImageLoader.getInstance();

        // This must run before the tag and subtitle are set. subtitleFor fills firstAlbumId,
        // songCount and totalDuration, which those lines then read.
        String url = subtitleFor(position, playlist.id);
        // onClick reads this tag back as the album id to navigate with. For an empty playlist it
        // holds -1.
        holder.artwork.setTag(firstAlbumId);

        // The URL is an album art URI, the literal "nosongs" for an empty playlist, or null when
        // activity is null. The placeholder drawable shows while loading.
        loader.displayImage(
                url,
                holder.artwork,
                new DisplayImageOptions.Builder()
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .showImageOnLoading(R.drawable.ic_empty_music)
                        .resetViewBeforeLoading(true)
                        .build(),
                new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // The palette is generated asynchronously and only in grid mode, and its
                        // callback writes into this holder's views.
                        if (gridMode) {
                            new Palette.Builder(loadedImage).generate(new Palette.PaletteAsyncListener() {
                                @Override
                                public void onGenerated(Palette palette) {
                                    Palette.Swatch swatch = palette.getVibrantSwatch();
                                    if (swatch != null) {
                                        int rgb = swatch.getRgb();
                                        holder.background.setBackgroundColor(rgb);
                                        int textColor = MusicUtils.textColorFor(swatch.getTitleTextColor());
                                        holder.title.setTextColor(textColor);
                                        holder.subtitle.setTextColor(textColor);
                                    } else {
                                        // The vibrant swatch is tried first and the dark vibrant one is the fallback.
                                        // If both are null, the background and text colours are
                                        // left as they were.
                                        swatch = palette.getDarkVibrantSwatch();
                                        if (swatch != null) {
                                            int rgb = swatch.getRgb();
                                            holder.background.setBackgroundColor(rgb);
                                            int textColor = MusicUtils.textColorFor(swatch.getTitleTextColor());
                                            holder.title.setTextColor(textColor);
                                            holder.subtitle.setTextColor(textColor);
                                        }
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // On failure in grid mode, the background is cleared and the text reset to
                        // the theme's primary text colour, replacing any palette colours left on a
                        // recycled row.
                        if (gridMode) {
                            holder.background.setBackgroundColor(Color.TRANSPARENT);
                            if (activity != null) {
                                int textColor = com.afollestad.appthemeengine.Config.textColorPrimary(activity, AppSettings.getThemeKey(activity));
                                holder.title.setTextColor(textColor);
                                holder.subtitle.setTextColor(textColor);
                            }
                        }
                    }
                }
        );

        // Example: with 12 songs the subtitle is a leading space, then "12", the songs string, " -
        // " and the formatted totalDuration.
        holder.subtitle.setText(" " + String.valueOf(songCount) + " " + activity.getString(R.string.songs) + " - " + MusicUtils.formatTotalDuration(activity, totalDuration));

        if (MusicUtils.supportsTransitions()) {
            // The transition name differs per position, so a shared-element transition can target
            // exactly this row's art.
            holder.artwork.setTransitionName("transition_album_art" + position);
        }
    }

    /**
     * In recent mode, row 0 navigates as the recent playlist; every other case uses the plain
     * playlist target.
     */
    private String navigationTarget(int position) {
        if (recentMode) {
            if (position != 0) {
                return "navigate_playlist";
            } else {
                return "navigate_playlist_recent";
            }
        } else {
            return "navigate_playlist";
        }
    }

    // Loads the playlist's songs, updates song count and total duration,
    // and returns the album art URI of the first song ("nosongs" when empty).
    private String subtitleFor(int position, long playlistId) {
        if (activity == null) {
            return null;
        } else {
            // Reset before loading, so an empty playlist leaves -1 instead of the album id from
            // the previously bound row.
            firstAlbumId = -1;
            if (recentMode) {
                List data;
                if (position == 0) {
                    PlaylistSource source = new PlaylistSource(activity, PlaylistSource.Kind.RecentSongs);
                    // Recent songs come from RecentSongsRepository with the source built from id
                    // -2, not from the playlist id.
                    data = RecentSongsRepository.load(PlaylistSource.fromId(String.valueOf(-2L)));
                    songCount = data.size();
                    totalDuration = 0;
                    // Adds up the item durations. Example: songs of 180000 and 240000 give 420000,
                    // in whatever unit QueueItem.duration uses.
                    for (QueueItem item : (List<QueueItem>) data) {
                        totalDuration += item.duration;
                    }

                    if (songCount == 0) {
                        return "nosongs";
                    } else {
                        // The first song's album id drives both the artwork tag and the art URI.
                        QueueItem firstItem = (QueueItem) data.get(0);
                        firstAlbumId = firstItem.albumId;
                        return MusicUtils.albumArtUri(firstItem.albumId).toString();
                    }
                } else {
                    // Every row but the first in recent mode loads by playlist id, just as in
                    // non-recent mode below.
                    data = PlaylistSongs.songsFor(activity, playlistId);
                    songCount = data.size();
                    totalDuration = 0;
                    for (QueueItem item : (List<QueueItem>) data) {
                        totalDuration += item.duration;
                    }
                    if (songCount == 0) {
                        return "nosongs";
                    } else {
                        QueueItem firstItem = (QueueItem) data.get(0);
                        firstAlbumId = firstItem.albumId;
                        return MusicUtils.albumArtUri(firstItem.albumId).toString();
                    }
                }
            } else {
                List data = PlaylistSongs.songsFor(activity, playlistId);
                songCount = data.size();
                totalDuration = 0;
                for (QueueItem item : (List<QueueItem>) data) {
                    totalDuration += item.duration;
                }
                if (songCount == 0) {
                    return "nosongs";
                } else {
                    QueueItem firstItem = (QueueItem) data.get(0);
                    firstAlbumId = firstItem.albumId;
                    return MusicUtils.albumArtUri(firstItem.albumId).toString();
                }
            }
        }
    }

    @Override
    public PlaylistViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // gridMode is read only in the constructor, so switching the view mode takes effect only
        // with a new adapter.
        if (gridMode) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_playlist_grid, viewGroup, false);
            return new PlaylistViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_playlist_list, viewGroup, false);
            return new PlaylistViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PlaylistViewHolder holder = (PlaylistViewHolder) viewHolder;
        bindPlaylist(holder, position);
    }

    public void setPlaylists(List playlists) {
        // Clears and refills the existing list in place, then redraws every row.
        items.clear();
        items.addAll(playlists);
        notifyDataSetChanged();
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView title;
        protected TextView subtitle;
        protected ImageView artwork;
        protected View background;

        public PlaylistViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.album_title);
            subtitle = itemView.findViewById(R.id.album_subtitle);
            artwork = itemView.findViewById(R.id.album_art);
            background = itemView.findViewById(R.id.background);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the navigation target, the album id from the artwork tag (cast to Long, so
            // the row must have been bound), the displayed title, the placeholder colour, an empty
            // string, the playlist id and null.
            AlbumNavigator.openPlaylist(activity, navigationTarget(getLayoutPosition()), (Long) artwork.getTag(), String.valueOf(title.getText()), placeholderRes, "", ((Playlist) items.get(getLayoutPosition())).id, null);
        }
    }
}
