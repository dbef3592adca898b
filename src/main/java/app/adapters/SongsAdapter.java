/*
 * Backs a RecyclerView list in which each non-null entry is a QueueItem shown as a song row and
 * each null entry is a native ad slot. Song rows show title, artist, duration and artwork, plus a
 * spinner or equalizer when MusicPlayer's current audio id matches the row. A parallel trackIds
 * array mirrors the list by position and is passed to the playback calls, so every method that
 * swaps or edits the list through this class rebuilds it. Tapping a row starts playback from that
 * position once the click animation ends. The overflow button opens a popup menu whose actions
 * read the entry at the position captured when the row was bound.
 */
package app.adapters;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melmelor.music.MusicPlayer;
import com.melmelor.music.MelmeLorApplication;
import com.melmelor.music.R;
import com.melmelor.music.activities.BaseActivity;
import com.melmelor.music.activities.MainActivity;
import com.melmelor.music.activities.SetRingtoneActivity;
import com.melmelor.music.models.Album;
import com.melmelor.music.models.Artist;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import dialogs.PlaylistDialog;
import model.QueueItem;
import utils.AppSettings;
import utils.MusicUtils;

import java.util.ArrayList;

public class SongsAdapter
        extends BaseSongAdapter
{

    /**
     * Hosting activity; row clicks and several menu actions cast it to BaseActivity or
     * MainActivity, so those paths need an activity of that kind.
     */
    AppCompatActivity activity;
    /**
     * Raw list in which null marks an ad slot and anything else is cast to QueueItem.
     */
    ArrayList tracks;
    /**
     * Index i holds the id of tracks[i], or 0 for an ad slot, so indexes here match adapter
     * positions.
     */
    long[] trackIds;
    /**
     * Read after a row click to refresh the row at this index; this class reads it but never
     * writes it.
     */
    public int currentPosition;

    /**
     * Chooses the compact row layout, keeps the download button always visible, shows the
     * remove-from-playlist menu entry and allows the entrance animation.
     */
    boolean compact;


    /**
     * Playlist that the remove-from-playlist menu action edits; set through setPlaylistId.
     */
    long playlistId;


    private String themeKey;

    /**
     * Starts at -1 so that position 0 animates the first time it is bound.
     */
    private int lastAnimatedPosition = -1;
    private boolean animateEnabled;

    /**
     * tracks has to be assigned before buildTrackIds runs, because buildTrackIds sizes its array
     * from getItemCount(), which reads tracks.
     */
    public SongsAdapter(AppCompatActivity activity, ArrayList tracks, boolean compact, boolean animateEnabled) {
        this.tracks = tracks;
        this.activity = activity;
        this.compact = compact;
        trackIds = buildTrackIds();
        themeKey = AppSettings.getThemeKey(activity);
        this.animateEnabled = animateEnabled;
    }


    /**
     * Hands the item's four strings to SetRingtoneActivity under the keys "title", "image",
     * "audio" and "licenceUrl". Any exception is printed and swallowed, so a failed launch leaves
     * the menu action silently doing nothing.
     */
    final void openSetRingtone(QueueItem item) {
        try {
            String title = item.getTitle();
            String image = item.getImage();
            String songUrl = item.getAudio();
            String licenceUrl = item.getLicenceUrl();

            Intent setRingtone = new Intent(activity, SetRingtoneActivity.class);
            setRingtone.putExtra("title", title);
            setRingtone.putExtra("image", image);
            setRingtone.putExtra("audio", songUrl);
            setRingtone.putExtra("licenceUrl", licenceUrl);

            activity.startActivity(setRingtone);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each ad slot keeps its own ad. The one it showed before is passed to destroy() before it is
     * replaced, so ads shown in other slots stay.
     */
    private void bindNativeAd(TrackViewHolder holder, NativeAd ad) {
        if (holder.nativeAd != null) {
            holder.nativeAd.destroy();
        }
        holder.nativeAd = ad;
        // Inflated without a parent, so addView below gives it the container's default layout
        // parameters.
        RelativeLayout adContainer =
                (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.native_ad_layout, null);
        NativeAdView nativeAdView = adContainer.findViewById(R.id.native_ad_view);
        populateNativeAdView(holder.nativeAd, nativeAdView);
        // Clearing the container first means a recycled slot shows only the newest ad and never
        // stacks a second one.
        holder.containerLayout.removeAllViews();
        holder.containerLayout.addView(adContainer);
    }

    /**
     * Sends a new ad request every time an ad slot is bound. The ad arrives later through the
     * forNativeAd callback and is put into the holder captured here by bindNativeAd.
     */
    private void loadNativeAd(TrackViewHolder holder) {
        String adUnitId = activity.getResources().getString(R.string.native_ad_unit_id);
        AdLoader.Builder builder
                = new AdLoader.Builder(activity, adUnitId);

        builder.forNativeAd(
                nativeAd -> {
                    bindNativeAd(holder, nativeAd);

                });

        AdLoader adLoader =
                builder
                        .withNativeAdOptions(
                                new NativeAdOptions.Builder()
                                        .setVideoOptions(
                                                new VideoOptions.Builder()
                                                        .setStartMuted(true)
                                                        .build())
                                        .build())
                        .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Registers each asset view with the NativeAdView, fills the views from the ad, and hides any
     * asset the ad lacks. A missing call to action, price, store, rating or advertiser becomes
     * INVISIBLE and keeps its space, while a missing icon becomes GONE and collapses.
     */
    public static void populateNativeAdView(
            NativeAd nativeAd, NativeAdView adView) {


        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headline);



        MediaView mediaView = adView.findViewById(R.id.ad_media);
        mediaView.setMediaContent(nativeAd.getMediaContent());

        Button callToAction = adView.findViewById(R.id.ad_call_to_action);
        callToAction.setText(nativeAd.getCallToAction());
        adView.setCallToActionView(callToAction);



        adView.setMediaView(mediaView);


        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));



        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }


        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }




        // Called last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);

    }



    private void animateIn(View view, int pos) {
        // Example: binding positions 0 to 5 in turn leaves lastAnimatedPosition at 5. Scrolling
        // back to 3 then plays nothing, and binding 6 animates.
        if (pos > lastAnimatedPosition) {//only animate data that are fetched first time
            ////Get an animation from the Resources
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.song_row_enter);
            ////Attach animation to View
            view.startAnimation(animation);
            lastAnimatedPosition = pos;
        }
    }




    @Override
    public void onItemRemoved(int position) {
        // The same list is passed back through setTracks so trackIds is rebuilt without the
        // removed entry. RecyclerView is not notified here, so the caller does that, as the
        // remove-from-playlist action does.
        tracks.remove(position);
        setTracks(tracks);
    }

    public void addItem(int position, QueueItem track) {
        // Rebuilds trackIds but sends no notify call; the caller has to tell the RecyclerView
        // about the insertion.
        tracks.add(position, track);
        trackIds = buildTrackIds();
    }


    public ArrayList getTracks() {
        return tracks;
    }


    public QueueItem getTrack(int position) {
        return (QueueItem) tracks.get(position);
    }


    /**
     * Ad slots keep the default 0. Example: [A with id 7, null, B with id 9] gives [7, 0, 9], so a
     * row's position works directly as an index into the array.
     */
    public long[] buildTrackIds() {
        long[] ids = new long[getItemCount()];
        for (int i = 0; i < getItemCount(); i++) {
            if (tracks.get(i) != null)
                ids[i] = ((QueueItem) (tracks.get(i))).id;
        }

        return ids;
    }


    public void bindRow(TrackViewHolder holder, int position) {
        // Dispatches on getItemViewType(): 0 loads an ad, 1 binds a track, and any other value leaves the holder
        // untouched.
        if (holder.getItemViewType() == 0) {
            loadNativeAd(holder);
        } else if (holder.getItemViewType() == 1) {
            final QueueItem item = (QueueItem) tracks.get(position);
            holder.titleView.setText(item.title);
            String artist = item.artist;
            holder.artistView.setText(artist);
            // Duration formatting is left to MusicUtils together with the activity.
            holder.durationView.setText(MusicUtils.formatDuration(activity, item.duration));

            String artworkUri = item.image;

            // fall back to the album art when the track has no artwork of its own
            if (artworkUri == null) {
                artworkUri = MusicUtils.albumArtUri(item.albumId).toString();
            }
            // Artwork is cached in memory and on disk. resetViewBeforeLoading clears a recycled
            // row's old art, and a failed load shows the empty-music drawable.
            ImageLoader.getInstance().displayImage(artworkUri, holder.artworkView,
                    new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .cacheOnDisk(true)
                            .showImageOnFail(R.drawable.ic_empty_music)
                            .resetViewBeforeLoading(true)
                            .build());

            // A new listener is made on each bind and captures this row's item, so a recycled row
            // downloads what it currently shows.
            holder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity)activity).downloadTrack(item);
                }
            });

            // The button, the progress tint and the indeterminate spinner are all tinted with the
            // accent color on every bind.
            holder.downloadButton.setColorFilter(ContextCompat.getColor(activity, R.color.accent));
            holder.progressBar.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.accent)));
            holder.progressBar.getIndeterminateDrawable()
                    .setColorFilter(ContextCompat.getColor(activity, R.color.accent), PorterDuff.Mode.SRC_IN);

            // In compact mode the download button always shows; otherwise it follows the app
            // config's download switch.
            if (compact) {
                holder.downloadButton.setVisibility(View.VISIBLE);

            } else {

                holder.downloadButton.setVisibility(View.VISIBLE);
                if (MelmeLorApplication.getInstance().getAppConfig().isDownloadActive()) {
                    holder.downloadButton.setVisibility(View.VISIBLE);

                } else
                    holder.downloadButton.setVisibility(View.GONE);
            }


            // Only the row whose id equals the current audio id gets an indicator: a spinner while
            // preparing, animated bars while playing, and neither while paused. Every other row is
            // reset explicitly because holders are recycled.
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
                if (compact)
                    holder.titleView.setTextColor(Color.WHITE);
                else
                    holder.titleView.setTextColor(Color.WHITE);

            }

            // Rows animate only when animation is enabled and the list is compact. Either every
            // row animates or only positions above 10 do. Example: position 8 animates only if
            // shouldAnimateAllRows(), and position 11 still has to pass animateIn's
            // lastAnimatedPosition check.
            if (animateEnabled) {
                if (compact) {
                    if (MusicUtils.shouldAnimateAllRows()) {
                        animateIn(holder.itemView, position);
                    } else if (position > 10) {
                        animateIn(holder.itemView, position);
                    }

                }
            }


            // The listener captures this bind's position; the menu does not look the position up
            // again at click time.
            bindMenuListener(holder, position);
        }
    }

    private void bindMenuListener(TrackViewHolder holder, int position) {
        holder.menuButton.setOnClickListener(new TrackMenuListener(this, position)
        );
    }


    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The compact layout is used for every view type. In other cases view type 0 gets the ad
        // slot layout. Both kinds share TrackViewHolder, whose findViewById lookups return null
        // for ids the inflated layout lacks.
        View v = null;

        if (compact) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_song_compact, parent, false);
        } else {
            if (viewType == 0) {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_ad_slot, parent, false);
            } else {
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_song, parent, false);
            }

        }
        return new TrackViewHolder(v);
    }

    public void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }


    /**
     * Inner class, so it reads the adapter's activity, tracks and trackIds directly.
     */
    public class TrackViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        protected TextView titleView;
        protected TextView artistView;
        protected ImageView artworkView;
        protected ImageView menuButton;
        protected TextView durationView;
        EqualizerView equalizerView;
        ProgressBar progressBar;
        ImageView downloadButton;
        FrameLayout containerLayout;
        /**
         * The ad this slot shows now, kept so bindNativeAd can destroy it before putting in a new
         * one.
         */
        NativeAd nativeAd;


        public TrackViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.song_title);
            artistView = itemView.findViewById(R.id.song_artist);
            artworkView = itemView.findViewById(R.id.albumArt);
            menuButton = itemView.findViewById(R.id.popup_menu);
            equalizerView = itemView.findViewById(R.id.equalizer);
            downloadButton = itemView.findViewById(R.id.more_button);
            durationView = itemView.findViewById(R.id.song_duration);
            progressBar = itemView.findViewById(R.id.loading_bar);
            containerLayout = itemView.findViewById(R.id.fl_adplaceholder);

            // The whole row is the click target for starting playback.
            itemView.setOnClickListener(this);
        }


        /**
         * Playback waits for the click animation started by animateClick; prepareClick runs before
         * that.
         */
        @Override
        public void onClick(View view) {
            ((BaseActivity) activity).prepareClick();
            ((BaseActivity) activity).animateClick(activity, view, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // Both delays count from the end of the click animation. Playback starts after
                    // 30 ms, and the two notifyItemChanged() calls follow at 80 ms. The row's item is looked up
                    // when the runnable runs, not at click time.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Passes the full id array and the full list together with the clicked
                            // position and its item. playSongs comes from BaseSongAdapter.
                            playSongs(activity, trackIds, getAdapterPosition(), -1L, MusicUtils.SourceType.NA, false, (QueueItem) tracks.get(getAdapterPosition()), true, tracks);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Redraws the row at currentPosition and the clicked row, so
                                    // both re-read MusicPlayer state for their indicators.
                                    SongsAdapter.this.notifyItemChanged(currentPosition);
                                    SongsAdapter.this.notifyItemChanged(getAdapterPosition());
                                }
                            }, 50);


                        }
                    }, 30);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

        }

    }



    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return tracks != null ? tracks.size() : 0;
    }

    // null entries are ad slots (view type 0)
    @Override
    public int getItemViewType(int position) {
        return tracks.get(position) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever makes TrackViewHolder instances.
        bindRow((TrackViewHolder)holder, position);
    }

    /**
     * trackIds is rebuilt on every list swap so that its positions keep matching the rows.
     * onItemRemoved relies on this after it removes an entry; addItem rebuilds it itself.
     */
    public void setTracks(ArrayList tracks) {
        this.tracks = tracks;
        trackIds = buildTrackIds();
    }

    /**
     * Holds the adapter and the position from bind time. Each action reads adapter.tracks at that
     * index when the menu item is clicked, so after a list change the index points to whatever
     * entry now sits there.
     */
    class TrackMenuListener
            implements View.OnClickListener {

        final SongsAdapter adapter;
        final int position;

        TrackMenuListener(SongsAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }






        public void onClick(View v) {
            // The genre group is hidden for every song row. Visibility changes made after show()
            // still apply to the open menu's items.
            PopupMenu popupMenu = new PopupMenu(adapter.activity, v);
            popupMenu.setOnMenuItemClickListener(new TrackMenuItemListener(this));
            popupMenu.inflate(R.menu.popup_song_list);
            popupMenu.getMenu().setGroupVisible(R.id.genre_group, false);
            popupMenu.show();

            // Compact lists also offer removing the song from the playlist.
            if (compact) {
                Menu menu = popupMenu.getMenu();
                MenuItem removeFromPlaylist = menu.findItem(R.id.popup_song_remove_playlist);
                removeFromPlaylist.setVisible(true);

            }

            // Album and artist navigation are hidden when the app config turns them off.
            if (!MelmeLorApplication.getInstance().getAppConfig().isAlbumArtistEnable()) {
                Menu menu = popupMenu.getMenu();
                menu.findItem(R.id.popup_song_goto_album).setVisible(false);
                menu.findItem(R.id.popup_song_goto_artist).setVisible(false);
            }


        }

        class TrackMenuItemListener
                implements PopupMenu.OnMenuItemClickListener {
            final TrackMenuListener listener;

            TrackMenuItemListener(TrackMenuListener listener) {
                super();
                this.listener = listener;
            }

            /**
             * Dispatches on the menu item id and returns false for every item, handled or not.
             */
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.popup_song_addto_playlist:
                        PlaylistDialog.newInstance(((QueueItem) adapter.tracks.get(listener.position)))
                                .show(adapter.activity.getSupportFragmentManager(), "ADD_PLAYLIST");
                        break;

                    case R.id.popup_song_addto_queue:
                        // The single item is wrapped in one-element arrays because addToQueue
                        // takes arrays of ids and items.
                        long[] songIds = {((QueueItem) adapter.tracks.get(listener.position)).id};
                        QueueItem[] items = {((QueueItem) adapter.tracks.get(listener.position))};
                        MusicPlayer.addToQueue(adapter.activity, songIds, -1, MusicUtils.SourceType.NA, items);
                        break;

                    case R.id.popup_song_delete:
                        long[] id = {((QueueItem) (adapter.tracks.get(listener.position))).id};
                        // deleteTracks is given the adapter and position along with the title and
                        // the id.
                        MusicUtils.deleteTracks(adapter.activity, ((QueueItem) adapter.tracks.get(listener.position)).title, id, adapter, listener.position);
                        break;
                    case R.id.popup_song_download:
                        QueueItem queueItem = ((QueueItem) adapter.tracks.get(listener.position));
                        ((BaseActivity) activity).downloadTrack(queueItem);
                        break;

                    case R.id.popup_song_goto_album:
                        // Builds an Album from the track's album fields. If the activity is not a
                        // MainActivity, the cast fails, the exception is printed, and the action
                        // does nothing.
                        try {
                            Album album = new Album();
                            album.setTitle(((QueueItem) adapter.tracks.get(listener.position)).albumTitle);
                            album.setId(((QueueItem) adapter.tracks.get(listener.position)).albumId);
                            album.setImage(((QueueItem) adapter.tracks.get(listener.position)).albumImage);
                            ((MainActivity) adapter.activity).openAlbum(album);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;



                    case R.id.popup_song_goto_artist:
                        try {
                            Artist artist = new Artist();
                            artist.setId(((QueueItem) adapter.tracks.get(listener.position)).getArtistId());
                            artist.setName(((QueueItem) adapter.tracks.get(listener.position)).getArtistName());
                            // The artist gets the track's own image.
                            artist.setImage(((QueueItem) adapter.tracks.get(listener.position)).getImage());
                            ((MainActivity) adapter.activity).openArtist(artist);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case R.id.popup_song_play:
                        // Queues the whole list and starts at the chosen position.
                        MusicPlayer.playAll(adapter.activity, adapter.trackIds, listener.position, -1, MusicUtils.SourceType.NA, false, adapter.tracks);
                        break;

                    case R.id.popup_song_play_next:
                        long[] songId = {((QueueItem) (adapter.tracks.get(listener.position))).id};
                        QueueItem[] queueItems = {((QueueItem) adapter.tracks.get(listener.position))};
                        MusicPlayer.playNext(adapter.activity, songId, -1, MusicUtils.SourceType.NA, queueItems);
                        break;


                    case R.id.popup_song_remove_playlist:
                        // Removes the song from the playlist first, then from the adapter, whose
                        // onItemRemoved rebuilds trackIds before notifyItemRemoved.
                        // notifyDataSetChanged then rebinds every row, so the positions captured
                        // by menu listeners shift to match.
                        MusicUtils.removeFromPlaylist(adapter.activity, ((QueueItem) adapter.tracks.get(listener.position)).id, playlistId);
                        adapter.onItemRemoved(listener.position);
                        adapter.notifyItemRemoved(listener.position);
                        adapter.notifyDataSetChanged();
                        break;


                    case R.id.popup_song_ringtone:
                        QueueItem selectedItem = ((QueueItem) adapter.tracks.get(listener.position));
                        adapter.openSetRingtone(selectedItem);
                        break;

                    case R.id.popup_song_share:
                        // Sharing needs only the track id.
                        MusicUtils.shareTrack(adapter.activity, ((QueueItem) adapter.tracks.get(listener.position)).id);
                        break;


                }

                return false;
            }
        }
    }


}
