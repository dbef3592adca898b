/*
 * Tests the Home screen of MainActivity: song paging, native ad slots, the local list and its
 * fallback to the remote list, reload, and recovery after a lost page. Each test sets config keys
 * on the server, copies that config into the app through useServer, launches, and then waits on
 * row counts or on counts of request URIs the server recorded. Expected titles come from the
 * catalogue's song names. titles() skips rows of view type 0, which the tests treat as ad slots.
 * Counts of exact URIs fix how many times each page was fetched, so a page asked for twice or
 * never makes the test fail.
 */
package app.home;

import static app.home.BrowseTesting.count;
import static app.home.BrowseTesting.launch;
import static app.home.BrowseTesting.names;
import static app.home.BrowseTesting.row;
import static app.home.BrowseTesting.scrollToEnd;
import static app.home.BrowseTesting.settle;
import static app.home.BrowseTesting.useServer;
import static app.home.BrowseTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.widget.NestedScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melmelor.music.MusicPlayer;
import com.melmelor.music.PlayerTestSupport;
import com.melmelor.music.R;
import com.melmelor.music.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import musicapi.MusicApiServer;

/** Home against the stand-in music API: paging, ad slots, the local list's fallback, reload. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MusicApiServer server;
    private Application app;

    @Before
    public void startServer() throws Exception {
        // Each test gets a new server on a free port; launchWith changes its config before each
        // launch.
        server = MusicApiServer.start(0);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private MainActivity launchWith(String key, Object value) {
        // setConfig must come before useServer, because useServer saves the server's current
        // config into ConfigManager; in the other order, the launch would see the old value.
        server.setConfig(key, value);
        useServer(app, server.url(), server);
        return launch();
    }

    /** The titles of the song rows (ad slots skipped), in list order. */
    private static List<String> titles(RecyclerView songs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(songs); i++) {
            // View type 0 marks an ad slot; every other row's first text is a song title.
            if (songs.getAdapter().getItemViewType(i) != 0) {
                out.add(row(songs, i).get(0));
            }
        }
        return out;
    }

    private List<String> catalogue(int from, int to) throws Exception {
        // subList uses an inclusive start and exclusive end, so catalogue(0, 10) is the first page
        // of 10 songs.
        return names("songs", s -> true).subList(from, to);
    }

    private int requests(String uri) {
        // Counts exact matches only, so "/tracks?offset=10" is not counted for other offsets or
        // extra parameters.
        return Collections.frequency(server.requests(), uri);
    }

    /** Scrolls to the end while the server is down, then brings it back on its port and scrolls again. */
    private void scrollWhileDownThenAgain(MainActivity activity) throws Exception {
        // Stops the server only after the app has reached it with /local/apikey, so the first load
        // goes through while the next page is lost.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("/local/apikey")));
        NestedScrollView scroll = activity.findViewById(R.id.scrollView);
        int port = URI.create(server.url()).getPort();
        server.stop();
        // The end-of-list request made now fails, and settle gives it time to do so.
        scrollToEnd(scroll);
        settle(1000);
        // Same port, because the app keeps the URL it was given.
        server = MusicApiServer.start(port);
        // Scrolling back to the top makes the next scrollToEnd a real move that asks for the lost
        // page again.
        scroll.scrollTo(0, 0);
        scrollToEnd(scroll);
    }

    @Test
    public void firstPageThenNextPageWhenScrolledToTheEndAndBannerAdvances() throws Exception {
        // A count of 0 gives no ad slots, so row count equals song count: 10 for the first page
        // and 20 for two pages.
        MainActivity activity = launchWith("native_ads_item_count", 0);
        RecyclerView songs = activity.findViewById(R.id.songsRecycler);
        waitFor(() -> count(songs) == 10);
        assertEquals(catalogue(0, 10), titles(songs));

        scrollToEnd(activity.findViewById(R.id.scrollView));
        waitFor(() -> count(songs) == 20);
        assertEquals(catalogue(0, 20), titles(songs));
        // The second page is requested once, with offset 10.
        assertEquals(1, requests("/tracks?offset=10"));

        ViewPager banner = activity.findViewById(R.id.bannerPager);
        // The trending banner holds 10 pages; the wait below needs its current item to move past 0
        // with no input.
        assertEquals(10, banner.getAdapter().getCount());
        waitFor(() -> banner.getCurrentItem() > 0); // the trending banner advances by itself
    }

    @Test
    public void adSlotsAtConfiguredIntervalAndAdBannerOpensItsLink() throws Exception {
        MainActivity activity = launchWith("native_ads_item_count", 3);
        RecyclerView songs = activity.findViewById(R.id.songsRecycler);
        waitFor(() -> count(songs) > 0);
        List<Integer> slots = new ArrayList<>();
        for (int i = 0; i < count(songs); i++) {
            // Records the adapter positions of the slots, so the assertion below fixes where they
            // fall.
            if (songs.getAdapter().getItemViewType(i) == 0) {
                slots.add(i);
            }
        }
        // 10 songs: 3, then 2 per slot (the slot counts as a row), and the last song after a slot
        assertEquals(List.of(3, 6, 9, 12), slots);
        // Slots are skipped, so the songs stay in catalogue order.
        assertEquals(catalogue(0, 10), titles(songs));

        // a tapped song plays the list from it: the ad slots do not enter the queue
        PlayerTestSupport.connect(app);
        PlayerTestSupport.addMedia(server.url() + "audio/1004.wav", 1000);
        // Position 4 is the fourth song, because position 3 is the first slot; the player must
        // then report id 1004.
        songs.findViewHolderForAdapterPosition(4).itemView.performClick();
        waitFor(MusicPlayer::isPlaying);
        assertEquals(1004, MusicPlayer.getCurrentAudioId());
        // The queue holds the 10 song titles in order, with no entry for a slot.
        assertEquals(catalogue(0, 10), Arrays.stream(MusicPlayer.getQueueItems()).map(q -> q.title).collect(Collectors.toList()));

        scrollToEnd(activity.findViewById(R.id.scrollView)); // the next page starts after the 10 songs
        // The list has 14 adapter rows (10 songs and 4 slots); only a request at offset 10, never
        // one at 14, satisfies this wait.
        waitFor(() -> requests("/tracks?offset=10") == 1);

        // the config names only the first banner image; its link is one of the Custom Tab hosts
        assertEquals(View.GONE, activity.findViewById(R.id.adBanner2).getVisibility());
        View banner = activity.findViewById(R.id.adBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        // The click starts an activity whose data is the banner's link; the session extra shows it
        // is a Custom Tabs intent.
        Intent tab = shadowOf(activity).getNextStartedActivity();
        assertEquals(server.url() + "promo/gamezop", tab.getDataString());
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void localListFallsBackToRemoteListOnNonZeroCodeUnlessLocalOnly() throws Exception {
        // Catalogue rows flagged local; the assertion below shows they fill exactly the first page
        // of 10.
        List<String> local = names("songs", s -> s.get("local").getAsBoolean());
        server.setConfig("local_active", true);
        MainActivity activity = launchWith("local_only", false);
        RecyclerView songs = activity.findViewById(R.id.songsRecycler);
        waitFor(() -> count(songs) == 10);
        assertEquals(local, titles(songs));

        scrollToEnd(activity.findViewById(R.id.scrollView));
        waitFor(() -> count(songs) == 20);
        // Local page 1 is asked for once; the list then goes on from the remote list at offset 10,
        // so it becomes the local songs followed by catalogue songs 10 to 19.
        assertEquals(1, requests("/local/songs?page=1"));
        List<String> expected = new ArrayList<>(local);
        expected.addAll(catalogue(10, 20));
        assertEquals(expected, titles(songs));

        // The same server serves this second activity, so request counts add up: page 1 of the
        // local list reaches 2 while the remote offset-10 count stays at 1.
        MainActivity localOnly = launchWith("local_only", true);
        RecyclerView onlyLocal = localOnly.findViewById(R.id.songsRecycler);
        waitFor(() -> count(onlyLocal) == 10);
        scrollToEnd(localOnly.findViewById(R.id.scrollView));
        waitFor(() -> requests("/local/songs?page=1") == 2);
        // Gives any fallback request time to arrive before the test checks that local-only mode
        // left the list at 10 rows.
        settle(500);
        assertEquals(10, count(onlyLocal));
        assertEquals(1, requests("/tracks?offset=10"));
    }

    @Test
    public void reloadRefetchesEverySectionFromTheStart() throws Exception {
        MainActivity activity = launchWith("native_ads_item_count", 0);
        RecyclerView songs = activity.findViewById(R.id.songsRecycler);
        RecyclerView newest = activity.findViewById(R.id.newestRecycler);
        waitFor(() -> count(songs) == 10 && count(newest) > 0);
        scrollToEnd(activity.findViewById(R.id.scrollView));
        waitFor(() -> count(songs) == 20);

        // Reload must request every section again from the start: each endpoint's count goes from
        // 1 to 2, and the song list drops back to its first page of 10.
        activity.findViewById(R.id.btnReload).performClick();
        waitFor(() -> requests("/tracks?offset=0") == 2 && requests("/tracks/newest") == 2
                && requests("/tracks/trending") == 2);
        waitFor(() -> count(songs) == 10);
        assertEquals(catalogue(0, 10), titles(songs));
        assertEquals(10, count(newest));
        assertEquals(10, ((ViewPager) activity.findViewById(R.id.bannerPager)).getAdapter().getCount());
    }

    @Test
    public void songsPageLostOnTheNetworkLoadsOnTheNextScroll() throws Exception {
        MainActivity activity = launchWith("native_ads_item_count", 0);
        RecyclerView songs = activity.findViewById(R.id.songsRecycler);
        waitFor(() -> count(songs) == 10);
        // The remote list loses its second page while the server is down and must load it on the
        // scroll after the restart.
        scrollWhileDownThenAgain(activity);
        waitFor(() -> count(songs) == 20);
        assertEquals(catalogue(0, 20), titles(songs));

        // the local list asks for the lost page again; at its end the remote list resumes after
        // the 10 songs held, whatever the ad slots between them
        server.setConfig("local_active", true).setConfig("native_ads_item_count", 3);
        // Both config changes are already on the server, so this single useServer call saves them
        // together.
        MainActivity local = launchWith("local_only", false);
        RecyclerView localSongs = local.findViewById(R.id.songsRecycler);
        // Counts titles and not rows, because ad slots add rows between the songs.
        waitFor(() -> titles(localSongs).size() == 10);
        scrollWhileDownThenAgain(local);
        waitFor(() -> titles(localSongs).size() == 20);
        // Page 1 of the local list must be asked for exactly once on the restarted server: the
        // retry after the loss.
        assertEquals(1, requests("/local/songs?page=1"));
        List<String> expected = new ArrayList<>(names("songs", s -> s.get("local").getAsBoolean()));
        expected.addAll(catalogue(10, 20));
        assertEquals(expected, titles(localSongs));
    }

    @Test
    public void localOnlyReloadAfterScrollingStartsAgainFromTheFirstPage() throws Exception {
        server.setConfig("local_active", true);
        MainActivity activity = launchWith("local_only", true);
        RecyclerView songs = activity.findViewById(R.id.songsRecycler);
        // Local-only mode with the local list on, so every song comes from /local/songs pages.
        waitFor(() -> count(songs) == 10);
        scrollToEnd(activity.findViewById(R.id.scrollView));
        waitFor(() -> requests("/local/songs?page=1") == 1);

        activity.findViewById(R.id.btnReload).performClick();
        // The second request for page 0 is the one reload makes; page 1 must not be requested
        // first.
        waitFor(() -> requests("/local/songs?page=0") == 2);
        waitFor(() -> count(songs) == 10);
        assertEquals(names("songs", s -> s.get("local").getAsBoolean()), titles(songs));
    }
}
