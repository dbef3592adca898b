package com.melmelor.music.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melmelor.music.MusicPlayer;
import com.melmelor.music.R;
import com.melmelor.music.fragments.PlaylistsFragment;
import com.melmelor.music.fragments.QueueFragment;
import com.melmelor.music.models.Album;
import com.melmelor.music.models.Artist;

import app.home.AlbumsFragment;
import app.home.ArtistsFragment;
import app.home.HomeFragment;
import model.QueueItem;
import utils.AlbumNavigator;
import utils.MusicUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The launcher: a toolbar over the pages Home, Albums, Artists, Playlists and Queue. Album, artist
 * and playlist pages are shown over the pager (back returns to it), and the song dialog plays a
 * song now or adds it to the queue.
 */
public class MainActivity extends BaseActivity {

    /** A song (QueueItem) whose dialog another screen asked for. */
    public static final String EXTRA_SONG = "song";

    /**
     * The order must match getItem's positions 0 to 4.
     */
    private static final int[] PAGE_TITLES = {R.string.shell_page_home, R.string.shell_page_albums,
            R.string.shell_page_artists, R.string.shell_page_playlists, R.string.shell_page_queue};

    private ViewPager pager;
    private View detailContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        pager = findViewById(R.id.main_pager);
        detailContainer = findViewById(R.id.detail_container);
        pager.setAdapter(new PagesAdapter(getSupportFragmentManager()));
        // Every page keeps its view: a page rebuilt after a visit elsewhere comes back without its rows.
        pager.setOffscreenPageLimit(PAGE_TITLES.length - 1);
        // Keeps pager and detail visibility in step with the back stack. The direct call covers a
        // back stack restored after recreation.
        getSupportFragmentManager().addOnBackStackChangedListener(this::showDetailOrPager);
        showDetailOrPager();
        // Only on a fresh start. After recreation the request was already handled and any detail
        // page comes back from the back stack.
        if (savedInstanceState == null) {
            handleRequest(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the latest request.
        setIntent(intent);
        handleRequest(intent);
    }

    /** Shows the song dialog or the detail page that another screen asked for. */
    private void handleRequest(Intent intent) {
        QueueItem song = intent.getParcelableExtra(EXTRA_SONG);
        if (song != null) {
            playSong(song);
        }
        String kind = intent.getStringExtra(AlbumNavigator.EXTRA_DETAIL);
        // The id is -1 when the extra is missing. A null or unknown kind opens no page, and a song
        // and a detail page can both come in one intent.
        long id = intent.getLongExtra(AlbumNavigator.EXTRA_ID, -1);
        String name = intent.getStringExtra(AlbumNavigator.EXTRA_NAME);
        String image = intent.getStringExtra(AlbumNavigator.EXTRA_IMAGE);
        if ("album".equals(kind)) {
            Album album = new Album();
            album.setId(id);
            album.setTitle(name);
            album.setImage(image);
            openAlbum(album);
        } else if ("artist".equals(kind)) {
            Artist artist = new Artist();
            artist.setId(id);
            artist.setName(name);
            artist.setImage(image);
            openArtist(artist);
        }
    }

    /** Shows a detail page (album, artist, playlist) in place of the pager; back returns. */
    public void showDetail(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.detail_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void showDetailOrPager() {
        // A non-empty back stack means a detail page is showing.
        boolean detail = getSupportFragmentManager().getBackStackEntryCount() > 0;
        detailContainer.setVisibility(detail ? View.VISIBLE : View.GONE);
        pager.setVisibility(detail ? View.GONE : View.VISIBLE);
    }

    /** The Home page has its first sections: the start-up progress bar goes. */
    public void onDataLoaded() {
        findViewById(R.id.main_progress).setVisibility(View.GONE);
    }

    /** The song dialog: Play plays it now, Add to queue appends it; both close the dialog first. */
    @Override
    public void playSong(QueueItem item) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(item.title)
                .setPositiveButton(R.string.shell_play, null)
                .setNegativeButton(R.string.shell_add_to_queue, null)
                .create();
        // getButton only returns the buttons after show(). Setting listeners on the Buttons
        // replaces the dismiss-on-click behaviour, so closing is left to those listeners.
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new PreClickAnimatedListener(this, dialog, item));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setOnClickListener(new AnimatedClickListener(this, dialog, item));
    }

    /** Play: the queue becomes this song, playing now. */
    void applyQueueItem(QueueItem item) {
        // The id array and the item list hold the same single song, which starts at index 0.
        MusicPlayer.playAll(this, new long[]{item.id}, 0, -1, MusicUtils.SourceType.NA, false,
                new ArrayList<>(Collections.singletonList(item)));
    }

    /** Add to queue: the song goes to the end of the queue. */
    void confirmQueueItem(QueueItem item) {
        // One song: the id array and item array hold the same item.
        MusicPlayer.addToQueue(this, new long[]{item.id}, -1, MusicUtils.SourceType.NA,
                new QueueItem[]{item});
        Toast.makeText(this, getString(R.string.shell_added_to_queue, item.title), Toast.LENGTH_SHORT).show();
    }

    private class PagesAdapter extends FragmentPagerAdapter {

        PagesAdapter(FragmentManager fm) {
            // Pages learn that they are shown through setUserVisibleHint, as the fragments expect.
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new HomeFragment();
                case 1:
                    return new AlbumsFragment();
                case 2:
                    return new ArtistsFragment();
                case 3:
                    return new PlaylistsFragment();
                // Covers position 4. getCount keeps positions within 0 to 4.
                default:
                    return new QueueFragment();
            }
        }

        @Override
        public int getCount() {
            return PAGE_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Relies on PAGE_TITLES being in the same order as getItem.
            return getString(PAGE_TITLES[position]);
        }
    }
}
