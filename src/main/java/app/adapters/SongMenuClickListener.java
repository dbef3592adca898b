/*
 * Shows a popup_song menu anchored to a row's menu button and passes picks to
 * SongMenuItemClickListener, which reads this listener's adapter and position. The go-to-album
 * entry is hidden each time the menu opens.
 */
package app.adapters;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.melmelor.music.R;

class SongMenuClickListener implements View.OnClickListener {
    final SongAdapter adapter;
    /**
     * Fixed when bindSong creates the listener, this position indexes songs and songIds for every
     * menu action.
     */
    final int position;

    SongMenuClickListener(SongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popupMenu = new PopupMenu(adapter.activity,v);
        popupMenu.setOnMenuItemClickListener(new SongMenuItemClickListener(this));
        popupMenu.inflate(R.menu.popup_song);

        popupMenu.show();

        MenuItem item = popupMenu.getMenu().findItem(R.id.popup_song_goto_album);

        item.setVisible(false);


    }
}
