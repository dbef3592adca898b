/*
 * Abstract base for song-list RecyclerView adapters: subclasses supply the item count, and
 * playSongs starts a list of song ids playing and can then open the now-playing screen, holding
 * both back when a BaseActivity host reports a playback blocker.
 */
package app.adapters;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.MusicPlayer;
import com.melmelor.music.activities.BaseActivity;

import model.QueueItem;

import utils.AlbumNavigator;
import utils.MusicUtils;

import java.util.ArrayList;

public abstract class BaseSongAdapter extends RecyclerView.Adapter {

    @Override
    public abstract int getItemCount();

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void onItemRemoved(int position) {

    }

    /**
     * If the host is a BaseActivity with a non-null playback blocker, nothing plays and
     * openPlaying is forced false; otherwise the ids play from position, and the now-playing
     * screen opens when openPlaying is true.
     */
    public void playSongs(Activity activity, long[] songIds, int position, long sourceId, MusicUtils.SourceType sourceType, boolean createShuffledList, final QueueItem current, boolean openPlaying, ArrayList songs) {

        if (activity instanceof BaseActivity) {
            Object blocker = ((BaseActivity) activity).getPlaybackBlocker();
            if (blocker != null) {
                openPlaying = false;
            } else {
                MusicPlayer.playAll(activity, songIds, position, -1, MusicUtils.SourceType.NA, false, songs);
            }
        } else {
            MusicPlayer.playAll(activity, songIds, position, -1, MusicUtils.SourceType.NA, false, songs);
        }

        if (openPlaying) {
            AlbumNavigator.navigateToNowPlaying(activity, true);
        }
    }
}
