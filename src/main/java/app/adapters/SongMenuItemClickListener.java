/*
 * Handles a pick from a song's popup menu. Each case reads the song at listener.position from the
 * adapter's songs list and acts on it through the adapter's activity. The actions open the song's
 * album or artist in MainActivity, share the track, play the whole list from that song, play it
 * next, add it to the queue, delete it, download it, set it as a ringtone or open the
 * add-to-playlist dialog. Every case, and any unmatched id, returns false.
 */
package app.adapters;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.app.AppCompatActivity;

import com.melmelor.music.MusicPlayer;
import com.melmelor.music.R;
import com.melmelor.music.activities.BaseActivity;
import com.melmelor.music.activities.MainActivity;
import com.melmelor.music.models.Album;
import com.melmelor.music.models.Artist;

import dialogs.PlaylistDialog;
import model.QueueItem;
import utils.MusicUtils;

class SongMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final SongMenuClickListener listener;

    SongMenuItemClickListener(SongMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.popup_song_goto_album:
                // Builds a minimal Album from the song's album title, album id and image. A failed
                // MainActivity cast or any other exception is printed and swallowed.
                try {
                    Album album = new Album();
                    album.setTitle(((QueueItem)listener.adapter.songs.get(listener.position)).albumTitle);
                    album.setId(((QueueItem)listener.adapter.songs.get(listener.position)).albumId);
                    album.setImage(((QueueItem)listener.adapter.songs.get(listener.position)).image);

                    ((MainActivity) listener.adapter.activity).openAlbum(album);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            case R.id.popup_song_goto_artist:
                // Builds a minimal Artist from the song's artist id, artist name and image.
                // Exceptions are printed and not rethrown.
                try {
                    Artist artist= new Artist();
                    artist.setId(((QueueItem)listener.adapter.songs.get(listener.position)).getArtistId());
                    artist.setName(((QueueItem)listener.adapter.songs.get(listener.position)).getArtistName());
                    artist.setImage(((QueueItem)listener.adapter.songs.get(listener.position)).getImage());


                    ((MainActivity) listener.adapter.activity).openArtist(artist);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            case R.id.popup_song_share:
                MusicUtils.shareTrack(listener.adapter.activity,((QueueItem)listener.adapter.songs.get(listener.position)).id);
                return false;
            case R.id.popup_song_play:
                // Passes the full id array and song list with the menu's position as the start
                // index, together with -1 and SourceType.NA.
                MusicPlayer.playAll(listener.adapter.activity,listener.adapter.songIds ,
                        listener.position, -1, MusicUtils.SourceType.NA, false,
                        listener.adapter.songs);
                return false;
            case R.id.popup_song_play_next:
                // Wraps the one song in one-element arrays. For example, a song with id 42 gives
                // {42} and a matching one-element QueueItem array.
                long[] songIds = new long[1];
                songIds[0] = ((QueueItem)listener.adapter.songs.get(listener.position)).id;
                QueueItem[] items = new QueueItem[1];
                items[0] = (QueueItem)listener.adapter.songs.get(listener.position);
                MusicPlayer.playNext(listener.adapter.activity, songIds, -1, MusicUtils.SourceType.NA, items);

                return false;
            case R.id.popup_song_addto_queue:

                // Reuses the songIds and items locals declared in the play-next case, because all
                // cases share one switch scope. Both are assigned fresh here before use.
                songIds = new long[1];
                songIds[0] = ((QueueItem)listener.adapter.songs.get(listener.position)).id;
                items = new QueueItem[1];
                items[0] = (QueueItem)listener.adapter.songs.get(listener.position);
                MusicPlayer.addToQueue(listener.adapter.activity, songIds,
                        -1, MusicUtils.SourceType.NA, items);

                return false;
            case R.id.popup_song_delete:
                // Only the chosen song's id goes into the array. The adapter and position are
                // passed along with the title.
                songIds = new long[1];
                songIds[0] = ((QueueItem)listener.adapter.songs.get(listener.position)).id;
                MusicUtils.deleteTracks(listener.adapter.activity, ((QueueItem)listener.adapter.songs.get(listener.position)).title, songIds, listener.adapter, listener.position);

                return false;
            case R.id.popup_song_download:
                // The activity is cast to BaseActivity, so another Activity type throws
                // ClassCastException here.
                QueueItem track = ((QueueItem)listener.adapter.songs.get(listener.position));
                ((BaseActivity)listener.adapter.activity).downloadTrack(track);
                return false;
            case R.id.popup_song_ringtone :

                listener.adapter.setAsRingtone((QueueItem) listener.adapter.songs.get(listener.position));
                return false;
            case R.id.popup_song_addto_playlist:
                // The dialog is shown on the activity's support fragment manager under the tag
                // "ADD_PLAYLIST". This requires the activity to be an AppCompatActivity.
                PlaylistDialog dialog = PlaylistDialog.newInstance((QueueItem)listener.adapter.songs.get(listener.position));
                dialog.show(((AppCompatActivity)listener.adapter.activity).getSupportFragmentManager(),"ADD_PLAYLIST");
                return false;


        }
        return false;

    }
}
