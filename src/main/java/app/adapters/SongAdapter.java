/*
 * Shows a list of QueueItem songs. It keeps a parallel long[] of their ids, which playback calls
 * receive together with the list. Each bound row shows the title, the artist, the formatted
 * duration, a track number and the cover. An equalizer is animated only on the row whose id is the
 * one MusicPlayer is currently playing. A row tap calls playSongs from BaseSongAdapter 100 ms
 * later, and a download button and a popup menu are also wired per row. SongMenuClickListener and
 * SongMenuItemClickListener read the package-private songs, songIds and activity fields directly.
 */
package app.adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.MusicPlayer;
import com.melmelor.music.R;
import com.melmelor.music.activities.BaseActivity;
import com.melmelor.music.activities.SetRingtoneActivity;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import model.QueueItem;
import utils.MusicUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SongAdapter extends BaseSongAdapter {

    /**
     * Raw list of QueueItem, shared with the menu listeners in this package. Its indices must line
     * up with songIds.
     */
    ArrayList songs;

    private long sourceId;


    Activity activity;
    /**
     * songIds mirrors songs index for index, so songs.get(i).id equals songIds[i]. It must be
     * rebuilt whenever songs changes, as onItemRemoved does.
     */
    long[] songIds;

    public SongAdapter(Activity activity, ArrayList songs, long sourceId){
        this.songs = songs;
        this.activity = activity;
        // buildSongIds reads songs through getItemCount, so it runs only after songs is assigned.
        // A null list gives an empty array.
        this.songIds = buildSongIds();
        this.sourceId = sourceId;
    }

    /**
     * The song's title, image, audio and licence URL are copied into string extras of an intent
     * for SetRingtoneActivity. Any exception is printed and swallowed, so the caller never sees a
     * failure.
     */
    final void setAsRingtone(QueueItem item){
        try {




            String title = item.getTitle();
            String image = item.getImage();
            String audio = item.getAudio();
            String licenceUrl = item.getLicenceUrl();

            Intent intent = new Intent(activity, SetRingtoneActivity.class);
            intent.putExtra("title",title);
            intent.putExtra("image",image);
            intent.putExtra("audio",audio);
            intent.putExtra("licenceUrl",licenceUrl);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindMenuButton(SongViewHolder vh, int position){
        // A new listener is created on every bind and holds the position as it was at bind time.
        vh.menuButton.setOnClickListener(new SongMenuClickListener(this,position));
    }

    @Override
    public void onItemRemoved(int position) {
        // The removal is by index. Rebuilding songIds right after keeps both structures aligned
        // for later play actions.
        this.songs.remove(position);
        this.songIds = buildSongIds();
    }

    public ArrayList getSongs(){
        return songs;
    }

    /**
     * The ids are built in list order. For example, songs with ids 7 and 9 give {7, 9}, and a null
     * or empty list gives an empty array.
     */
    public long[] buildSongIds(){
        long[] songIds = new long[getItemCount()];
        for (int i = 0; i < getItemCount(); i++){
            songIds[i] = ((QueueItem)songs.get(i)).id;
        }
        return songIds;
    }

    /**
     * Copies the list's QueueItem references into a typed array of the same size and order.
     */
    public QueueItem[] getSongArray(){
        QueueItem[] songArray = new QueueItem[getItemCount()];
        for (int i = 0; i < getItemCount(); i++){
            songArray[i] = (QueueItem) songs.get(i);
        }
        return songArray;
    }


    public void bindSong(SongViewHolder vh, int position){

        final QueueItem song = (QueueItem) songs.get(position);

        vh.titleView.setText(song.title);
        vh.artistView.setText(song.artistName);
        vh.durationView.setText(MusicUtils.formatDuration(activity,song.duration));

        // A track number of 0 is shown as "-". Any other value is shown as its decimal string.
        int songNumber = song.trackNumber;
        if (songNumber == 0){
            vh.trackNumberView.setText("-");
        } else  {
            vh.trackNumberView.setText(String.valueOf(songNumber));
        }

        // Holders are reused, so every bind must set the equalizer explicitly. It is visible and
        // animating only on the current song's row while playing, and it is hidden and stopped in
        // every other case.
        if (MusicPlayer.getCurrentAudioId() == song.id) {
            if (MusicPlayer.isPlaying()) {
                vh.equalizerView.setVisibility(View.VISIBLE);
                vh.equalizerView.animateBars();
            } else {
                vh.equalizerView.setVisibility(View.GONE);
                vh.equalizerView.stopBars();
            }

        } else {
            vh.equalizerView.setVisibility(View.GONE);
            vh.equalizerView.stopBars();
        }

        // The activity is cast to BaseActivity on click, so an adapter built with any other
        // Activity fails there with ClassCastException.
        vh.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) activity).downloadTrack(song);
            }
        });
        bindMenuButton(vh, position);
        // The cover is cached in memory and on disk, shows empty_album while loading and honours
        // EXIF orientation. No load listener is attached.
        ImageLoader.getInstance().displayImage(song.image, vh.coverView, new
                DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.empty_album).considerExifParams(true)
                .build());
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row_song, parent, false);

        return new SongAdapter.SongViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list yields 0, which also makes buildSongIds and getSongArray return empty
        // arrays.
        return songs != null ? songs.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSong((SongViewHolder)holder,position);
    }

    public class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected TextView titleView;
        protected TextView artistView;
        protected TextView durationView;
        protected TextView trackNumberView;
        protected ImageView menuButton;
        protected ImageView coverView;
        EqualizerView equalizerView;
        ImageView downloadButton;


        public SongViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            artistView = itemView.findViewById(R.id.artist);
            durationView = itemView.findViewById(R.id.duration);
            trackNumberView = itemView.findViewById(R.id.tracknumber);
            menuButton = itemView.findViewById(R.id.menuButton);
            coverView = itemView.findViewById(R.id.album_image);
            equalizerView = itemView.findViewById(R.id.equalizerView);
            downloadButton = itemView.findViewById(R.id.moreButton);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // Playback starts 100 ms after the click, on the thread that created the Handler. getLayoutPosition()
            // is called inside run, not at click time.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The same layout position indexes both songIds and songs, which stay aligned,
                    // so the id array and the clicked QueueItem refer to the same song.
                    playSongs(activity,songIds ,getLayoutPosition(),sourceId, MusicUtils.SourceType.Album, false,
                            (QueueItem) songs.get(getLayoutPosition()), true, songs);           }
            }, 100);

        }
    }
}
