/*
 * Carries out a queue row's popup menu choice using the adapter and position held by its
 * QueueMenuClickListener. Remove updates both the player and the list; the other entries read the
 * item at that position and play from it, download it, open its album or artist, set it as a
 * ringtone, or add it to a playlist.
 */
package app.adapters;

import android.util.Log;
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

class QueueMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final QueueMenuClickListener clickListener;

    QueueMenuItemListener(QueueMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.popup_song_remove_queue:
                Log.v("PlayingQueueAdapter", "Removing " + clickListener.position);

                // The id is read before removeItem, since afterwards the same index holds the next
                // song.
                MusicPlayer.removeFromQueue(clickListener.adapter.getItem(clickListener.position).id, clickListener.position);

                clickListener.adapter.removeItem(clickListener.position);
                clickListener.adapter.notifyItemRemoved(clickListener.position);
                // Rebinds the rows below, so their menus read their new positions.
                clickListener.adapter.notifyItemRangeChanged(clickListener.position, clickListener.adapter.getItemCount() - clickListener.position);


                break;

            case R.id.popup_song_download:
                final QueueItem track = (QueueItem) clickListener.adapter.queue.get(clickListener.position);
                ((BaseActivity) clickListener.adapter.activity).downloadTrack(track);
                break;

            case R.id.popup_song_goto_album:
                // The host must be a MainActivity; any exception, including a failed cast, is
                // printed and swallowed, so nothing opens.
                try {
                    Album album = new Album();
                    album.setTitle(((QueueItem) clickListener.adapter.queue.get(clickListener.position)).albumTitle);
                    album.setId(((QueueItem) clickListener.adapter.queue.get(clickListener.position)).albumId);
                    album.setImage(((QueueItem) clickListener.adapter.queue.get(clickListener.position)).albumImage);

                    ((MainActivity) clickListener.adapter.activity).openAlbum(album);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.popup_song_goto_artist:
                // Built from the item's artist id and name, with the track's own image as the
                // artist image; failures are swallowed as for albums.
                try {
                    Artist artist = new Artist();
                    artist.setId(((QueueItem) clickListener.adapter.queue.get(clickListener.position)).getArtistId());
                    artist.setName(((QueueItem) clickListener.adapter.queue.get(clickListener.position)).getArtistName());
                    artist.setImage(((QueueItem) clickListener.adapter.queue.get(clickListener.position)).getImage());

                    ((MainActivity) clickListener.adapter.activity).openArtist(artist);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.popup_song_play:
                // Restarts playback of the whole queue from this row, with the adapter's list
                // passed as the song objects.
                MusicPlayer.playAll(clickListener.adapter.activity, clickListener.adapter.getSongIds(), clickListener.position, -1, MusicUtils.SourceType.NA, false, clickListener.adapter.queue);
                break;

            case R.id.popup_song_ringtone: {
                QueueItem song = (QueueItem) clickListener.adapter.queue.get(clickListener.position);
                clickListener.adapter.openSetRingtone(song);
                break;
            }

            case R.id.popup_song_addto_playlist:
                // The host must be an AppCompatActivity; the dialog is shown under the tag
                // ADD_PLAYLIST.
                PlaylistDialog.newInstance((QueueItem) clickListener.adapter.queue.get(clickListener.position)).show(((AppCompatActivity) clickListener.adapter.activity).getSupportFragmentManager(), "ADD_PLAYLIST");
                break;
        }
        return false;
    }

}
