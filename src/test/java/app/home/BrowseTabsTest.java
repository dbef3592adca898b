/*
 * Exercises the Albums and Artists tabs of MainActivity against a local MusicApiServer, using the
 * BrowseTesting helpers. Each test points the app's API settings at a server, launches the
 * activity and runs the main looper with waitFor or settle until the lists fill. Paging is checked
 * by scrolling a tab's NestedScrollView to its end and comparing each row's first text with the
 * catalogue names. Network loss is made by stopping the server and starting a new one on the same
 * port, so the URL the app holds stays valid.
 */
package app.home;

import static app.home.BrowseTesting.count;
import static app.home.BrowseTesting.fragment;
import static app.home.BrowseTesting.launch;
import static app.home.BrowseTesting.names;
import static app.home.BrowseTesting.row;
import static app.home.BrowseTesting.scrollToEnd;
import static app.home.BrowseTesting.settle;
import static app.home.BrowseTesting.useServer;
import static app.home.BrowseTesting.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melmelor.music.R;
import com.melmelor.music.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import musicapi.MusicApiServer;

/** The Albums and Artists tabs against the stand-in music API. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTabsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MusicApiServer server;

    @After
    public void stopServer() {
        // The field stays null when a test stops before it starts a server.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Takes each row's first text, bound into a fresh holder, which these tests treat as the name.
     */
    private static List<String> firstTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            out.add(row(list, i).get(0));
        }
        return out;
    }

    @Test
    public void albumsRetryAfterNoAnswerThenFirstPageAndNextPageOnScroll() throws Exception {
        // Starting on port 0 gets a free port; stopping it at once leaves a URL with nothing
        // listening, so the first album load fails. The same port is used for the retry.
        MusicApiServer probe = MusicApiServer.start(0);
        int port = java.net.URI.create(probe.url()).getPort();
        probe.stop();
        useServer(app, "http://127.0.0.1:" + port + "/", null);
        MainActivity activity = launch();
        View page = fragment(activity, AlbumsFragment.class).getView();
        RecyclerView grid = page.findViewById(R.id.recycler_view);
        // Gives the failed request time to finish; afterwards the grid is empty and the error view
        // and shimmer are both shown.
        settle(1500);
        assertEquals(0, count(grid));
        assertEquals(View.VISIBLE, page.findViewById(R.id.error_view).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.shimmerFrameLayout).getVisibility());

        // A page size of 4 makes the first page hold 4 albums, so the remaining albums only arrive
        // on scroll.
        server = MusicApiServer.start(port).setPageSize(4);
        page.findViewById(R.id.btn_retry).performClick();
        RecyclerView recent = page.findViewById(R.id.recycler_view_recents);
        waitFor(() -> count(grid) == 4 && count(recent) > 0);
        List<String> albums = names("albums", a -> true);
        assertEquals(albums.subList(0, 4), firstTexts(grid));
        assertEquals(View.GONE, page.findViewById(R.id.error_view).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.shimmerFrameLayout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.scroll_view).getVisibility());

        scrollToEnd(page.findViewById(R.id.scroll_view));
        waitFor(() -> count(grid) == albums.size());
        assertEquals(albums, firstTexts(grid));
        // The second page starts at offset 4 and must be requested exactly once, even though the
        // scroll could trigger loading more than once.
        assertEquals(1, server.requests().stream().filter(r -> r.equals("/albums?offset=4")).count());
    }

    private RecyclerView artistsList(boolean grid) throws Exception {
        // Committed before launch, so the new activity's Artists tab is built with this layout
        // setting.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("artists_grid", grid).commit();
        MainActivity activity = launch();
        ((ViewPager) activity.findViewById(R.id.main_pager)).setCurrentItem(2);
        View page = fragment(activity, ArtistsFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        RecyclerView popular = page.findViewById(R.id.recycler_view_popular);
        // Both the list and the popular row must reach 4; the next assertion shows that these are
        // all of the catalogue's artists.
        waitFor(() -> count(list) == 4 && count(popular) == 4);
        assertEquals(names("artists", a -> true), firstTexts(list));
        return list;
    }

    @Test
    public void artistsListHasOneOrTwoColumnsBySetting() throws Exception {
        server = MusicApiServer.start(0);
        useServer(app, server.url(), server);
        // Each artistsList call launches a new activity: false gives 1 span and true gives 2.
        assertEquals(1, ((GridLayoutManager) artistsList(false).getLayoutManager()).getSpanCount());
        assertEquals(2, ((GridLayoutManager) artistsList(true).getLayoutManager()).getSpanCount());
    }

    @Test
    public void albumsAndArtistsAskAgainAfterAPageIsLostOnTheNetwork() throws Exception {
        // With pages of 3, the albums fill 3 and then 6 rows, and the artists fill 3 and then 4 (3
        // plus 1).
        server = MusicApiServer.start(0).setPageSize(3);
        useServer(app, server.url(), server);
        MainActivity activity = launch();
        View albumsPage = fragment(activity, AlbumsFragment.class).getView();
        View artistsPage = fragment(activity, ArtistsFragment.class).getView();
        RecyclerView albums = albumsPage.findViewById(R.id.recycler_view);
        RecyclerView artists = artistsPage.findViewById(R.id.recycler_view);
        waitFor(() -> count(albums) == 3 && count(artists) == 3);

        int port = URI.create(server.url()).getPort();
        // With the server down, the second-page requests of both tabs fail.
        server.stop();
        NestedScrollView[] scrolls = {albumsPage.findViewById(R.id.scroll_view),
                artistsPage.findViewById(R.id.scroll_view)};
        for (NestedScrollView scroll : scrolls) {
            scrollToEnd(scroll);
        }
        // Lets those failed requests finish before the server comes back.
        settle(1000);
        server = MusicApiServer.start(port).setPageSize(3);
        for (NestedScrollView scroll : scrolls) {
            // Going back to the top first makes the next scrollToEnd a real move, so the end is
            // reached again and loading is triggered again.
            scroll.scrollTo(0, 0);
            scrollToEnd(scroll);
        }
        // 6 albums from two full pages, and 4 artists from one page of 3 and one of 1, show that
        // each tab asked again for its lost page.
        waitFor(() -> count(albums) == 6 && count(artists) == 4);
        assertEquals(names("albums", a -> true), firstTexts(albums));
        assertEquals(names("artists", a -> true), firstTexts(artists));
    }
}
