/*
 * Carries out a song row's popup menu choice, taking the song at the bind-time position from its
 * SongListMenuClickListener's adapter. Most entries pass that one song to MusicPlayer, MusicUtils,
 * the playlist dialog or the ringtone screen, either as single-element arrays or as the object
 * itself; album and artist entries build a model object and hand it to the host activity.
 */
package app.adapters;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.melmelor.music.MusicPlayer;
import com.melmelor.music.R;
import com.melmelor.music.activities.BaseActivity;
import com.melmelor.music.activities.NowPlayingActivity;
import com.melmelor.music.models.Album;
import com.melmelor.music.models.Artist;

import dialogs.PlaylistDialog;

import model.QueueItem;

import utils.MusicUtils;

class SongMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    final SongListMenuClickListener clickListener;

    SongMenuItemListener(SongListMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.popup_song_addto_queue:
                // Appends only this song, as one-element id and item arrays, with -1 and
                // SourceType.NA as the source.
                MusicPlayer.addToQueue(clickListener.adapter.activity, new long[]{((QueueItem) clickListener.adapter.songs.get(clickListener.position)).id}, -1,
                        MusicUtils.SourceType.NA, new QueueItem[]{(QueueItem) clickListener.adapter.songs.get(clickListener.position)});
                break;

            case R.id.popup_song_download:
                final QueueItem track = (QueueItem) clickListener.adapter.songs.get(clickListener.position);
                ((BaseActivity) clickListener.adapter.activity).downloadTrack(track);
                break;

            // Needs a NowPlayingActivity host; any exception, including a failed cast, is printed
            // and swallowed, so nothing opens.
            case R.id.popup_song_goto_album:
                try {
                    Album album = new Album();
                    album.setTitle(((QueueItem) clickListener.adapter.songs.get(clickListener.position)).albumTitle);
                    album.setId(((QueueItem) clickListener.adapter.songs.get(clickListener.position)).albumId);
                    album.setImage(((QueueItem) clickListener.adapter.songs.get(clickListener.position)).albumImage);

                    ((NowPlayingActivity) clickListener.adapter.activity).openAlbum(album);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // The artist uses the track's image; the host is cast to BaseActivity here, and
            // failures are swallowed as above.
            case R.id.popup_song_goto_artist:
                try {

                    Artist artist = new Artist();
                    artist.setId(((QueueItem) clickListener.adapter.songs.get(clickListener.position)).getArtistId());
                    artist.setName(((QueueItem) clickListener.adapter.songs.get(clickListener.position)).getArtistName());
                    artist.setImage(((QueueItem) clickListener.adapter.songs.get(clickListener.position)).getImage());

                    ((BaseActivity) clickListener.adapter.activity).openArtist(artist);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Plays every song in the list, starting from this row.
            case R.id.popup_song_play:
                MusicPlayer.playAll(clickListener.adapter.activity, clickListener.adapter.getSongIds(), clickListener.position, -1, MusicUtils.SourceType.NA, false, clickListener.adapter.songs);
                break;
            // Like add-to-queue, but the one song goes in through playNext instead.
            case R.id.popup_song_play_next:
                MusicPlayer.playNext(clickListener.adapter.activity, new long[]{((QueueItem) clickListener.adapter.songs.get(clickListener.position)).id}, -1,
                        MusicUtils.SourceType.NA, new QueueItem[]{(QueueItem) clickListener.adapter.songs.get(clickListener.position)});
                break;
            case R.id.popup_song_addto_playlist:
                // The dialog uses the host's support fragment manager under the tag ADD_PLAYLIST.
                PlaylistDialog.newInstance((QueueItem) clickListener.adapter.songs.get(clickListener.position)).show(clickListener.adapter.activity.getSupportFragmentManager(), "ADD_PLAYLIST");
                break;

            case R.id.popup_song_ringtone: {
                QueueItem song = (QueueItem) clickListener.adapter.songs.get(clickListener.position);
                clickListener.adapter.openSetRingtone(song);
                break;
            }

            // Shares by song id only.
            case R.id.popup_song_share:
                MusicUtils.shareTrack(clickListener.adapter.activity, ((QueueItem) clickListener.adapter.songs.get(clickListener.position)).id);
                break;
            // Passes the adapter and position along with the title and id; this listener itself
            // neither removes the row nor notifies the adapter.
            case R.id.popup_song_delete:
                MusicUtils.deleteTracks(clickListener.adapter.activity, ((QueueItem) clickListener.adapter.songs.get(clickListener.position)).title,
                        new long[]{((QueueItem) clickListener.adapter.songs.get(clickListener.position)).id}, clickListener.adapter, clickListener.position);
                break;
        }
        return false;
    }
}
