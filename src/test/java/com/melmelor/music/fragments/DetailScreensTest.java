/*
 * Robolectric tests of the album and artist detail screens that MainActivity places in its detail
 * container, checked against the catalogue the test server serves. The album test opens an album
 * from the Albums grid, checks its title and song rows, then plays from a tapped row. It goes on
 * to start a download and delete a downloaded song, after which a tap must still play the song its
 * row shows. The artist test opens an artist directly and checks the header, album and song rows,
 * the song menu's entries, and that an album row leads to its own screen. Expected values come
 * from catalog and names, so they follow whatever catalogue the server holds.
 */
package com.melmelor.music.fragments;

import static app.home.BrowseTesting.catalog;
import static app.home.BrowseTesting.count;
import static app.home.BrowseTesting.downloaded;
import static app.home.BrowseTesting.fragment;
import static app.home.BrowseTesting.fresh;
import static app.home.BrowseTesting.launch;
import static app.home.BrowseTesting.names;
import static app.home.BrowseTesting.pick;
import static app.home.BrowseTesting.row;
import static app.home.BrowseTesting.shownTitles;
import static app.home.BrowseTesting.useServer;
import static app.home.BrowseTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melmelor.music.MusicPlayer;
import com.melmelor.music.PlayerTestSupport;
import com.melmelor.music.R;
import com.melmelor.music.activities.DownloadActivity;
import com.melmelor.music.activities.MainActivity;
import com.melmelor.music.activities.NowPlayingActivity;
import com.melmelor.music.models.Artist;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.home.AlbumsFragment;
import musicapi.MusicApiServer;

/** The album and artist screens (hosted by MainActivity) against the stand-in music API. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MusicApiServer server;

    @Before
    public void startServer() throws Exception {
        server = MusicApiServer.start(0);
        // Unlike the other tests, this one hands the server itself to useServer as well as its
        // URL.
        useServer(app, server.url(), server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void tappedAlbumShowsOnlyItsSongsAndTappedSongPlaysTheAlbumFromThere() throws Exception {
        PlayerTestSupport.connect(app);
        // Registers every catalogue song's audio URL with the player at 1000 ms, so a tapped album
        // song can play from the server.
        for (JsonObject song : catalog("songs")) {
            PlayerTestSupport.addMedia(server.url() + "audio/" + song.get("id").getAsString() + ".wav", 1000);
        }
        MainActivity activity = launch();
        ((ViewPager) activity.findViewById(R.id.main_pager)).setCurrentItem(1);
        RecyclerView grid = fragment(activity, AlbumsFragment.class).getView().findViewById(R.id.recycler_view);
        // Waits for at least two albums so position 1 exists; the album at catalogue index 1 is
        // taken to be the one at grid position 1.
        waitFor(() -> count(grid) > 1);
        JsonObject album = catalog("albums").get(1);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        // A fragment in detail_container is the sign that the album screen has opened.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.detail_container) != null);
        AlbumDetailFragment screen = fragment(activity, AlbumDetailFragment.class);
        RecyclerView songs = screen.getView().findViewById(R.id.detail_list);
        waitFor(() -> count(songs) > 0);
        assertEquals(album.get("name").getAsString(),
                ((TextView) screen.getView().findViewById(R.id.detail_title)).getText().toString());
        // Names and ids are filtered by the same album_id test in catalogue order, so ids.get(i)
        // matches expected.get(i).
        List<String> expected = names("songs", s -> s.get("album_id").equals(album.get("id")));
        List<Long> ids = catalog("songs").stream().filter(s -> s.get("album_id").equals(album.get("id")))
                .map(s -> s.get("id").getAsLong()).collect(Collectors.toList());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < count(songs); i++) {
            // Each row's second text is compared, so the song name is expected second in an album
            // row.
            shown.add(row(songs, i).get(1));
        }
        assertEquals(expected, shown);

        // Tapping the second row must queue the whole album in order and start at that song, and
        // also start NowPlayingActivity.
        songs.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(MusicPlayer::isPlaying);
        assertEquals(expected.get(1), MusicPlayer.getCurrentItem().title);
        assertEquals(expected, Arrays.stream(MusicPlayer.getQueueItems()).map(q -> q.title).collect(Collectors.toList()));
        // getNextStartedActivity removes the intent it returns, so the later call sees only
        // activities started after this point.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NowPlayingActivity.class.getName(), next.getComponent().getClassName());

        // "Download" in a row's menu opens the download screen for that row's song
        pick(songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.menuButton), R.id.popup_song_download);
        // The menu's download entry starts DownloadActivity with the row's song title in the
        // "title" extra.
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals(expected.get(0), download.getStringExtra("title"));

        // after a downloaded song is deleted from its row's menu, a tap plays the song its row shows
        downloaded(expected.get(0) + ".mp3");
        pick(songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.menuButton), R.id.popup_song_delete);
        // Deletion waits on the confirmation dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Also waits for layout to finish, so adapter positions match the shortened list before a
        // row is tapped. Example: songs A, B, C become rows B, C.
        waitFor(() -> count(songs) == expected.size() - 1 && !songs.isLayoutRequested());
        // In that example the tap hits row 1, which shows C, so the player's current id must be
        // ids.get(2) and the queue holds the two remaining songs.
        songs.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> MusicPlayer.getQueueItems().length == expected.size() - 1);
        assertEquals(ids.get(2).longValue(), MusicPlayer.getCurrentAudioId());
    }

    @Test
    public void artistScreenShowsHeaderAndAlbumsThenHeaderAndSongsOfThatArtistOnly() throws Exception {
        // The second artist in the catalogue.
        JsonObject artistRow = catalog("artists").get(1);
        String artistId = artistRow.get("id").getAsString();
        List<String> expected = new ArrayList<>();
        // Expected rows are the albums header, the artist's album names, the songs header, then
        // the songs of those albums in catalogue order. Songs are matched through their album, not
        // through an artist field.
        expected.add(app.getString(R.string.detail_header_albums));
        List<String> albumIds = new ArrayList<>();
        for (JsonObject album : catalog("albums")) {
            if (album.get("artist_id").getAsString().equals(artistId)) {
                expected.add(album.get("name").getAsString());
                albumIds.add(album.get("id").getAsString());
            }
        }
        expected.add(app.getString(R.string.detail_header_songs));
        for (JsonObject song : catalog("songs")) {
            if (albumIds.contains(song.get("album_id").getAsString())) {
                expected.add(song.get("name").getAsString());
            }
        }

        MainActivity activity = launch();
        Artist artist = new Artist();
        artist.setId(Long.parseLong(artistId));
        artist.setName(artistRow.get("name").getAsString());
        activity.openArtist(artist);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.detail_container) != null);
        RecyclerView list = fragment(activity, ArtistDetailFragment.class).getView().findViewById(R.id.detail_list);
        waitFor(() -> count(list) > 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            List<String> texts = row(list, i);
            // Blank texts are dropped so each row's first visible label is what gets compared.
            texts.removeIf(String::isEmpty);
            shown.add(texts.get(0));
        }
        assertEquals(expected, shown);

        // a song row's menu shows each of its entries once, and the shown ones act
        int last = count(list) - 1;
        // Takes the more button of the last row, which is the artist's last song.
        View menu = fresh(list, last).findViewById(R.id.more_button);
        // The titles must match this list exactly, so a repeated or extra entry fails.
        assertEquals(List.of("Play song", "Play next", "Add to queue", "Play", "Add to playlist",
                "Set as ringtone"), shownTitles(menu));
        // The player is connected only now, with an empty queue, so the added song must land at
        // index 0.
        PlayerTestSupport.connect(app);
        pick(menu, R.id.genre_add_queue);
        assertEquals(expected.get(last), MusicPlayer.getQueueItems()[0].title);
        pick(menu, R.id.genre_add_playlist);
        // The add-to-playlist entry opens a dialog fragment tagged "ADD_PLAYLIST".
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ADD_PLAYLIST"));

        // a tap on an album row opens that album
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits specifically for an AlbumDetailFragment, since the artist screen already fills the
        // container.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.detail_container) instanceof AlbumDetailFragment);
        // expected.get(1) is the first album's name, because index 0 is the albums header.
        assertEquals(expected.get(1), ((TextView) fragment(activity, AlbumDetailFragment.class).getView()
                .findViewById(R.id.detail_title)).getText().toString());
    }
}
