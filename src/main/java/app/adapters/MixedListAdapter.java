/*
 * Renders songs, albums, artists and text headers in one RecyclerView, choosing each row's layout
 * and binding from the runtime class of its element. Items arrive through setItems. bindItem fills
 * the views of the row's type; song rows also get an overflow menu, a quick-play button and a
 * playback indicator driven by the player's current audio id and state. Taps dispatch on the
 * holder's view type: a song starts playback through the inherited playSongs after a delay and
 * then refreshes rows, while an album or artist is copied and handed to the activity, cast to
 * MainActivity inside a try block.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.MusicPlayer;
import com.melmelor.music.R;
import com.melmelor.music.activities.BaseActivity;
import com.melmelor.music.activities.MainActivity;
import com.melmelor.music.activities.SetRingtoneActivity;
import com.melmelor.music.models.Album;
import com.melmelor.music.models.Artist;

import dialogs.PlaylistDialog;
import model.QueueItem;
import es.claucookie.miniequalizerlibrary.EqualizerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import utils.AlbumNavigator;
import utils.AppSettings;
import utils.MusicUtils;

import java.util.ArrayList;

/**
 * Holds items of mixed runtime types. Each row's kind comes from the item's class, as getItemViewType maps it.
 * The bind, create and click code must agree on those codes: 0 song, 1 album, 2 artist, 10 header.
 */
public class MixedListAdapter extends BaseSongAdapter {

    /**
     * Starts empty so getItemCount works before setItems is called. Elements are expected to be
     * QueueItem, Album, Artist or String; anything else gets view type 3.
     */
    private ArrayList items = new ArrayList();
    private Activity activity;
    /**
     * Passed to notifyItemChanged by the song click handler as the second row to refresh, besides
     * the tapped one.
     */
    public int currentPosition;

    public MixedListAdapter(Activity activity) {
        this.activity = activity;
    }
    /**
     * Copies four QueueItem fields into string extras and opens the ringtone screen. Any
     * exception, from the getters or from startActivity, is printed and swallowed, so the menu
     * click never crashes here.
     */
    private void openRingtone(QueueItem queueItem) {
        try {


            String title = queueItem.getTitle();
            String image = queueItem.getImage();
            String audio = queueItem.getAudio();
            String licenceUrl = queueItem.getLicenceUrl();



            Intent intent = new Intent(activity, SetRingtoneActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("image", image);
            intent.putExtra("audio", audio);
            intent.putExtra("licenceUrl", licenceUrl);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a fresh listener on every bind. The position is captured when the row is bound, and
     * items.get(position) runs again when an entry is picked, so the menu acts on whatever element
     * sits at that index at click time.
     */
    private void setupMenu(final MixedViewHolder holder, final int position) {
        holder.menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu=new PopupMenu(activity, v);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        // The id array and the one-element item array come from the same song, so
                        // each queue action below works on just this one song.
                        long[] songIds = {((QueueItem) items.get(position)).id};

                        QueueItem queueItem = (QueueItem) items.get(position);
                        QueueItem[] queueItems = {queueItem};

                        switch (item.getItemId()) {
                            case R.id.genre_play_next:
                                MusicPlayer.playNext(activity, songIds, -1, MusicUtils.SourceType.NA, queueItems);
                                break;
                            case R.id.genre_add_queue:
                                MusicPlayer.addToQueue(activity, songIds, -1, MusicUtils.SourceType.NA, queueItems);
                                break;
                            case R.id.genre_play_song: {
                                ((BaseActivity) activity).playSong(queueItems[0]);
                                break;
                            }
                            case R.id.genre_play_all:
                                // Plays a one-song list starting at index 0, the only valid index.
                                MusicPlayer.playAll(activity, songIds, 0, -1, MusicUtils.SourceType.NA, false, MusicUtils.toList(queueItems));
                                break;
                            case R.id.genre_add_playlist:
                                PlaylistDialog.newInstance((QueueItem) items.get(position))
                                        .show(((AppCompatActivity) activity).getSupportFragmentManager(), "ADD_PLAYLIST");
                                break;
                            case R.id.genre_view_album: {
                                Album album = new Album();
                                album.setTitle(((QueueItem) items.get(position)).albumTitle);
                                album.setId(((QueueItem) items.get(position)).albumId);
                                album.setImage(((QueueItem) items.get(position)).image);

                                AlbumNavigator.openAlbum(activity, album, ((QueueItem) items.get(position)).albumId, null);

                                break;
                            }
                            case R.id.genre_view_artist: {
                                Artist artist = new Artist();
                                artist.setId(((QueueItem) items.get(position)).artistId);
                                artist.setName(((QueueItem) items.get(position)).artistName);

                                AlbumNavigator.openArtist(activity, artist, ((QueueItem) items.get(position)).artistId, null);

                                break;
                            }
                                case R.id.genre_rington: {
                                    openRingtone(queueItems[0]);
                                break;
                            }

                        }
                        // Returns false for every entry, handled or not.
                        return false;
                    }
                });
                popupMenu.inflate(R.menu.popup_song_list);
                // Before showing, hides the popup_song_group group and the delete, share,
                // view-album and view-artist entries.
                popupMenu.getMenu().setGroupVisible(R.id.popup_song_group, false);

                popupMenu.getMenu().findItem(R.id.popup_song_delete).setVisible(false);
                popupMenu.getMenu().findItem(R.id.popup_song_share).setVisible(false);
                popupMenu.getMenu().findItem(R.id.genre_view_album).setVisible(false);
                popupMenu.getMenu().findItem(R.id.genre_view_artist).setVisible(false);

                popupMenu.show();
            }
        });
    }

    public void bindItem(final MixedViewHolder holder, int position) {


        // Recomputes the type from the element's class. The cases mirror getItemViewType, and an
        // element of type 3 falls through without being bound.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0: {
                final QueueItem item = (QueueItem) items.get(position);

                holder.title.setText(item.title);
                holder.subtitle.setText(item.albumTitle);

                // Shows a placeholder while loading and fades in over 400 ms. Resetting the view
                // first keeps a recycled row from briefly showing another song's art.
                ImageLoader loader = ImageLoader.getInstance();
                loader.displayImage(
                        item.image,
                        holder.artwork,
                        new DisplayImageOptions.Builder()
                                .cacheInMemory(true)
                                .cacheOnDisk(true)
                                .showImageOnLoading(R.drawable.ic_empty_music)
                                .resetViewBeforeLoading(true)
                                .displayer(new FadeInBitmapDisplayer(400))
                                .build()
                );
                // Only song rows get the overflow menu wired up.
                setupMenu(holder, position);

            /*
            Quick play button
             */
                holder.playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) activity).playSong(item);

                    }
                });
                // Tints the quick-play button with the theme's accent colour, looked up with the
                // stored theme key on each bind.
                String accentKey = AppSettings.getThemeKey(activity);
                holder.playButton.setColorFilter(com.afollestad.appthemeengine.Config.accentColor(activity,accentKey));

                // This visibility is provisional: every branch below sets the equalizer's
                // visibility again.
                holder.equalizer.setVisibility(View.VISIBLE);
                //equalizer
                if (MusicPlayer.getCurrentAudioId() == item.id) {
                    if (MusicPlayer.isPlaying()) {
                        holder.loadingBar.setVisibility(View.VISIBLE);
                        holder.equalizer.setVisibility(View.GONE);
                        holder.equalizer.stopBars();
                    } else if (MusicPlayer.isPaused()) {
                        holder.loadingBar.setVisibility(View.GONE);
                        holder.equalizer.setVisibility(View.VISIBLE);
                        holder.equalizer.animateBars();
                    } else {
                        holder.loadingBar.setVisibility(View.GONE);
                        holder.equalizer.setVisibility(View.GONE);
                        holder.equalizer.stopBars();
                    }
                } else {
                    holder.loadingBar.setVisibility(View.GONE);
                    holder.equalizer.setVisibility(View.GONE);
                    holder.equalizer.stopBars();
                    // Only rows that are not current set the title colour. The current row keeps
                    // whatever colour its view already had.
                    holder.title.setTextColor(Color.WHITE);
                }
                break;
            }
            case 1: {
                Album album = (Album) items.get(position);
                holder.albumTitle.setText(album.title);
                holder.albumArtistName.setText(album.artistName);

                ImageLoader loader = ImageLoader.getInstance();
                // The album image URL is built from the album id via albumArtUri, not taken from
                // the album's image field.
                loader.displayImage(
                        MusicUtils.albumArtUri(album.id).toString(),
                        holder.artwork,
                        new DisplayImageOptions.Builder()
                                .cacheInMemory(true)
                                .cacheOnDisk(true)
                                .showImageOnLoading(R.drawable.ic_empty_music)
                                .resetViewBeforeLoading(true)
                                .displayer(new FadeInBitmapDisplayer(400))
                                .build());
                break;
            }
            case 2: {
                Artist artist = (Artist) items.get(position);
                holder.artistName.setText(artist.name);

                // Builds pluralised album and song counts and joins them into one detail line.
                // Example: counts 2 and 15 give the plural strings for 2 albums and 15 songs.
                String albums = MusicUtils.pluralString(activity, R.plurals.albums_count, artist.albumCount);
                String songs = MusicUtils.pluralString(activity, R.plurals.songs_count, artist.songCount);
                holder.artistDetails.setText(MusicUtils.joinText(activity, albums, songs));

                break;
            }
            case 10: {
                // A header row's element is the String itself, shown as it is.
                String genre = (String) items.get(position);
                holder.headerText.setText(genre);
                break;
            }
        }
    }

    /**
     * Codes 0, 1, 2 and 10 match getItemViewType. The fallback code 3 reuses the song layout.
     */
    @Override
    public MixedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, parent, false);
                return new MixedViewHolder(itemView);
            }
            case 1: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mixed_album, parent, false);
                return new MixedViewHolder(itemView);
            }
            case 2: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mixed_artist, parent, false);
                return new MixedViewHolder(itemView);
            }
            case 10: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_header, parent, false);
                return new MixedViewHolder(itemView);
            }
            default: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song, parent, false);
                return new MixedViewHolder(itemView);
            }

        }

    }

    /**
     * Swaps the list reference without calling any notify method, so the caller must trigger the
     * refresh. A null list makes getItemCount throw.
     */
    public void setItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters here, this has no null check.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The order of the instanceof checks decides the type. An element that matches none gets
        // 3, which onCreateViewHolder inflates as a song row but bindItem leaves unbound.
        if (items.get(position) instanceof QueueItem) {
            return 0;
        } else if (items.get(position) instanceof Album) {
            return 1;
        } else if (items.get(position) instanceof Artist) {
            return 2;
        } else if (items.get(position) instanceof String) {
            return 10;
        } else {
            return 3;
        }
    }

    public void unbindItem (final MixedViewHolder holder) {

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MixedViewHolder holder = (MixedViewHolder) viewHolder;
        bindItem(holder, position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        MixedViewHolder holder = (MixedViewHolder) viewHolder;
        unbindItem(holder);
    }

    public class MixedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * One holder class serves every layout. findViewById returns null for ids a layout lacks,
         * so only the views of the row's own type are non-null, and bindItem touches only those.
         */
        public MixedViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            subtitle = itemView.findViewById(R.id.subtitle);
            artistDetails = itemView.findViewById(R.id.artist_details);
            artistName = itemView.findViewById(R.id.artist_title);
            albumTitle = itemView.findViewById(R.id.album_title);
            albumArtistName = itemView.findViewById(R.id.album_subtitle);
            artwork = itemView.findViewById(R.id.album_art);
            secondaryArt = itemView.findViewById(R.id.artist_art);
            menuButton = itemView.findViewById(R.id.more_button);
            playButton = itemView.findViewById(R.id.playButton);
            equalizer = itemView.findViewById(R.id.equalizer);
            loadingBar = itemView.findViewById(R.id.loading_bar);
            headerText = itemView.findViewById(R.id.headerText);
            itemView.setOnClickListener(this);
        }
        protected TextView title;
        protected TextView subtitle;
        protected TextView artistDetails;
        protected TextView artistName;

        protected TextView albumTitle;
        protected TextView albumArtistName;

        protected ImageView artwork;
        protected ImageView secondaryArt;
        protected ImageView menuButton;
        ImageView playButton;
        EqualizerView equalizer;
        ProgressBar loadingBar;
        protected TextView headerText;

        @Override
        public void onClick(View v) {
            // Uses the holder's stored view type. Header rows and type 3 match no case, so tapping
            // them does nothing.
            switch (getItemViewType()) {
                case 0: {
                    // Playback starts 100 ms after the tap, and the list position is read at that
                    // point, not at tap time.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                QueueItem queueItem = (QueueItem) items.get(getLayoutPosition());
                                QueueItem[] queueItems = {queueItem};
                                long[] songIds = {((QueueItem) items.get(getLayoutPosition())).id};

                                // Plays a one-song list from index 0 through the inherited
                                // playSongs. Failures are printed and swallowed, so the row
                                // refresh below is still scheduled.
                                playSongs(activity, songIds, 0, -1, MusicUtils.SourceType.NA, false, (QueueItem) items.get(getLayoutPosition()), false, MusicUtils.toList(queueItems));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Runs 50 ms after playback starts and rebinds the row at
                                        // currentPosition and the tapped row, so their equalizer
                                        // and loading indicators are recomputed against the new
                                        // player state.
                                        MixedListAdapter.this.notifyItemChanged(currentPosition);
                                        MixedViewHolder.this.getOuter().notifyItemChanged(getLayoutPosition());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 50);
                        }
                    }, 100);
                    break;
                }
                case 1: {
                    try {
                        // Copies title, id and image into a new Album for the activity. A cast
                        // failure or a stale position is caught and printed.
                        Album album = new Album();
                        album.setTitle(((Album) items.get(getAdapterPosition())).title);
                        album.setId(((Album) items.get(getAdapterPosition())).id);
                        album.setImage(((Album) items.get(getAdapterPosition())).image);
                        ((MainActivity) activity).openAlbum(album);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 2: {
                    try {
                        // Artists get the same treatment: id, name and image are copied into a new
                        // Artist before it is opened.
                        Artist artist = new Artist();
                        artist.setId(((Artist) items.get(getAdapterPosition())).id);
                        artist.setName(((Artist) items.get(getAdapterPosition())).name);
                        artist.setImage(((Artist) items.get(getAdapterPosition())).image);
                        ((MainActivity) activity).openArtist(artist);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }

        /**
         * Gives the nested runnables access to the enclosing adapter instance.
         */
        private MixedListAdapter getOuter() {
            return MixedListAdapter.this;
        }
    }
}
