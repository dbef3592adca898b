/*
 * Opens a song row's popup menu and hands picks to SongMenuItemListener.
 */
package app.adapters;

import android.view.View;
import android.widget.PopupMenu;

import com.melmelor.music.R;

class SongListMenuClickListener implements View.OnClickListener {
    final SongListAdapter adapter;
    final int position;

    SongListMenuClickListener(SongListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PopupMenu menu = new PopupMenu(adapter.activity, v);
        menu.setOnMenuItemClickListener(new SongMenuItemListener(this));
        menu.inflate(R.menu.popup_song);
        menu.show();
        // Album and artist entries are always hidden here, so those cases of SongMenuItemListener
        // cannot be picked from this menu.
        menu.getMenu().findItem(R.id.popup_song_goto_artist).setVisible(false);
        menu.getMenu().findItem(R.id.popup_song_goto_album).setVisible(false);
    }
}
