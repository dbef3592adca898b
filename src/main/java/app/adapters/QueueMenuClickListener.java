/*
 * Opens the popup menu for one queue row and routes picks to QueueMenuItemListener, which reads
 * the adapter and bind-time position kept here.
 */
package app.adapters;

import android.view.View;
import android.widget.PopupMenu;

import com.melmelor.music.R;
import com.melmelor.music.MelmeLorApplication;

class QueueMenuClickListener implements View.OnClickListener {
    final PlayingQueueAdapter adapter;
    final int position;


    QueueMenuClickListener(PlayingQueueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PopupMenu menu = new PopupMenu(adapter.activity, v);
        menu.setOnMenuItemClickListener(new QueueMenuItemListener(this));
        menu.inflate(R.menu.popup_queue);
        menu.show();
        // Album and artist entries are hidden, after show(), whenever the app config has
        // album/artist disabled.
        if (!MelmeLorApplication.getInstance().getAppConfig().isAlbumArtistEnable()) {
            menu.getMenu().findItem(R.id.popup_song_goto_album).setVisible(false);
            menu.getMenu().findItem(R.id.popup_song_goto_artist).setVisible(false);
        }
    }
}
