/*
 * A Robolectric program that walks the app through its main screens, prints what each one shows
 * and saves a picture of each. main runs the start method through JUnitCore, so the Robolectric
 * runner still sets up the Android environment. start shares one MusicApiServer, one player and
 * one MainActivity across all steps, and each step relies on the state the one before left behind.
 * The local waitFor drives the main looper in timed steps. started, page and open move between
 * screens, and render with paint and fill redraws a window's view tree into a PNG using Java2D.
 */
package com.melmelor.music.host;

import static app.home.BrowseTesting.catalog;
import static app.home.BrowseTesting.count;
import static app.home.BrowseTesting.fragment;
import static app.home.BrowseTesting.fresh;
import static app.home.BrowseTesting.pick;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melmelor.music.MusicPlayer;
import com.melmelor.music.PlayerTestSupport;
import com.melmelor.music.R;
import com.melmelor.music.activities.BaseSecondActivity;
import com.melmelor.music.activities.DownloadActivity;
import com.melmelor.music.activities.MainActivity;
import com.melmelor.music.activities.NowPlayingActivity;
import com.melmelor.music.fragments.PlaylistsFragment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.home.AlbumsFragment;
import app.home.ArtistsFragment;
import musicapi.MusicApiServer;

/**
 * The start command's host (not a test; surefire's name patterns skip it). Starts the stand-in
 * music API on loopback (port: system property "musicapi.port", default a free one), points the
 * app at it, launches MainActivity in Robolectric, waits for the Home page, prints the toolbar
 * title and the titles in the Home lists and writes target/start-home.png; then taps the first
 * song, opens now playing, prints it and writes target/start-now-playing.png; then, as a user
 * would, downloads a Home song, adds one to a new playlist and opens it, opens the Albums and
 * Artists tabs, an album and an artist, writing a PNG of each screen.
 * Run: see README.md ("Start the app").
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    public static void main(String[] args) {
        // Both properties are set before JUnitCore starts, so the runner and the AWT code see
        // them.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("java.awt.headless", "true");
        // Runs only the "start" method of this class.
        Result result = new JUnitCore().run(Request.method(StartApp.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Exit status 0 on success and 1 on any failure, after the stack traces have been printed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Integer.getInteger gives 0 when "musicapi.port" is not set, which lets the server take a
        // free port.
        MusicApiServer server = MusicApiServer.start(Integer.getInteger("musicapi.port", 0));
        System.out.println("Music API stand-in: " + server.url());
        Application app = RuntimeEnvironment.getApplication();
        // Both base URLs point at the same local server.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("api_base_url", server.url()).putString("local_base_url", server.url()).commit();
        // The device's part: the music service and the audio of every catalogued song.
        PlayerTestSupport.connect(app);
        // Catalogue durations are in seconds; the player is given milliseconds.
        for (JsonObject s : catalog("songs")) {
            PlayerTestSupport.addMedia(server.url() + "audio/" + s.get("id").getAsString() + ".wav",
                    s.get("duration").getAsInt() * 1000);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View progress = main.findViewById(R.id.main_progress);
        // Allows up to 20 s for Home to finish loading.
        waitFor(() -> progress.getVisibility() == View.GONE, 20);
        // A condition that is never true makes waitFor run its full time: 1 s gives 10 rounds of
        // 100 ms looper time plus 50 ms real sleep each.
        waitFor(() -> false, 1);
        System.out.println("Toolbar: " + main.getSupportActionBar().getTitle());
        ViewPager banner = main.findViewById(R.id.bannerPager);
        // The banner adapter may still be unset, which counts as 0 pages.
        System.out.println("Banner (" + (banner.getAdapter() == null ? 0 : banner.getAdapter().getCount())
                + " pages), shown: " + titleOf(banner));
        printList("Newest", main.findViewById(R.id.newestRecycler), false);
        RecyclerView songs = main.findViewById(R.id.songsRecycler);
        printList("Songs", songs, false);
        render(main, "start-home.png");

        RecyclerView.ViewHolder first = songs.findViewHolderForAdapterPosition(0);
        // If no first row has been laid out, the tap and its report are skipped.
        if (first != null) {
            first.itemView.performClick();
            waitFor(MusicPlayer::isPlaying, 10);
            System.out.println("Tapped the first song; playing: "
                    + (MusicPlayer.getCurrentItem() == null ? "nothing" : MusicPlayer.getCurrentItem().title));
            waitFor(() -> false, 1);
            View equalizer = songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.equalizer);
            // Reads the equalizer's private "animating" field by reflection; if its class has no
            // such field, the whole run fails.
            Field animating = equalizer.getClass().getDeclaredField("animating");
            animating.setAccessible(true);
            System.out.println("Its row (" + titleOf(songs.findViewHolderForAdapterPosition(0).itemView)
                    + "): equalizer " + (equalizer.getVisibility() == View.VISIBLE ? "visible" : "not visible")
                    + ", bars animating: " + animating.get(equalizer));
        }
        // Picks out the NowPlayingActivity intent that the tap started and builds that screen.
        NowPlayingActivity nowPlaying = started(main, NowPlayingActivity.class);
        System.out.println("Now playing: " + ((TextView) nowPlaying.findViewById(R.id.np_title)).getText()
                + " - " + ((TextView) nowPlaying.findViewById(R.id.np_artist)).getText());
        render(nowPlaying, "start-now-playing.png");

        heading("Home's second row > download, then the download screen's button");
        // The second Home row's more button is expected to start DownloadActivity.
        songs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.more_button).performClick();
        DownloadActivity download = started(main, DownloadActivity.class);
        // Set before the click so the task that the click starts uses this inline executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the download task runs when started
        download.findViewById(R.id.btn_download).performClick();
        waitFor(() -> false, 2);
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        // Lists what the download saved in the public Downloads folder, under the app's download
        // folder name.
        for (File file : new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                BaseSecondActivity.downloadFolder).listFiles()) {
            System.out.println("Saved: " + file + " (" + file.length() + " bytes)");
        }
        render(download, "start-download.png");

        heading("Home's third row > menu > add to playlist > new \"Road trip\"");
        // Chooses add-to-playlist from the third row's menu, which shows the dialog fragment
        // tagged "ADD_PLAYLIST".
        pick(songs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.popup_menu), R.id.popup_song_addto_playlist);
        waitFor(() -> false, 1);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("ADD_PLAYLIST")).getDialog();
        ((EditText) dialog.findViewById(R.id.playlist_new_name)).setText("Road trip");
        // Names the new playlist and confirms it, then idles so the toast and the stored playlist
        // appear.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> false, 1);
        System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        // Page 3 is Playlists.
        RecyclerView playlists = page(main, 3, PlaylistsFragment.class).findViewById(R.id.playlists_recycler);
        printList("Playlists tab", playlists, true);
        render(main, "start-playlists.png");
        // The one playlist made here is the last row (after "Recently played" in recent mode).
        printList("Its songs", open(main, playlists, count(playlists) - 1, R.id.playlist_detail_songs), true);
        render(main, "start-playlist.png");
        // Closes the playlist screen so detail_container is empty again; otherwise the next open
        // would find the old fragment and return at once.
        main.onBackPressed();

        heading("Albums tab, then its first album");
        // Page 1 is Albums, page 2 Artists; both keep their list under recycler_view.
        RecyclerView albums = page(main, 1, AlbumsFragment.class).findViewById(R.id.recycler_view);
        printList("Albums", albums, false);
        render(main, "start-albums.png");
        printList("Its songs", open(main, albums, 0, R.id.detail_list), true);
        render(main, "start-album.png");
        main.onBackPressed();

        heading("Artists tab, then its first artist");
        RecyclerView artists = page(main, 2, ArtistsFragment.class).findViewById(R.id.recycler_view);
        printList("Artists", artists, false);
        render(main, "start-artists.png");
        printList("Its rows", open(main, artists, 0, R.id.detail_list), false);
        render(main, "start-artist.png");
        // The server stops only once every step has finished.
        server.stop();
    }

    private static void heading(String step) {
        System.out.println();
        System.out.println("== " + step);
    }

    /** Launches, as the system would, the next activity of that type that from started. */
    private static <T extends Activity> T started(Activity from, Class<T> type) throws InterruptedException {
        // Discards started intents of other types until one for the wanted type turns up. If none
        // does, next ends as null and that null is what gets built.
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(from).getNextStartedActivity();
        }
        T activity = Robolectric.buildActivity(type, next).setup().get();
        // Idles 1 s so the new screen's start-up work can run.
        waitFor(() -> false, 1);
        return activity;
    }

    /** Swipes to that page (no smooth scroll: Robolectric does not draw it); its view once its list has rows. */
    private static View page(MainActivity main, int index, Class<? extends Fragment> type) throws InterruptedException {
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(index, false);
        // One second lets the fragment attach and begin loading.
        waitFor(() -> false, 1);
        View view = fragment(main, type).getView();
        // Waits up to 15 s for rows. A page whose list uses another id passes at once; the
        // Playlists page's playlists_recycler is such a case.
        waitFor(() -> view.findViewById(R.id.recycler_view) == null
                || count(view.findViewById(R.id.recycler_view)) > 0, 15);
        return view;
    }

    /** Taps the list's row; prints the screen MainActivity opens and returns its list of listId. */
    private static RecyclerView open(MainActivity main, RecyclerView list, int position, int listId)
            throws InterruptedException {
        // The tapped row is expected to put a fragment in detail_container; the screen's list is
        // then looked up by listId.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.detail_container) != null, 5);
        View screen = main.getSupportFragmentManager().findFragmentById(R.id.detail_container).getView();
        RecyclerView rows = screen.findViewById(listId);
        waitFor(() -> count(rows) > 0, 15);
        // An extra second after the first rows appear lets the rest of the screen's content load.
        waitFor(() -> false, 1);
        System.out.println("Opened: " + titleOf(screen));
        return rows;
    }

    private static void waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
        // The condition is checked before each round, so a condition already true returns at once.
        // At most seconds × 10 rounds run, each advancing the looper 100 ms and sleeping 50 ms.
        for (int i = 0; i < seconds * 10 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** The first text under the view: a row's title. */
    private static String titleOf(View view) {
        List<String> texts = texts(view, new ArrayList<>());
        // null when the view holds no shown text, which printList then prints as "null".
        return texts.isEmpty() ? null : texts.get(0);
    }

    /** The shown, non-empty texts under the view, in order. */
    private static List<String> texts(View view, List<String> out) {
        // Only visible TextViews with text are kept, trimmed; EditTexts count as well.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().length() > 0) {
            out.add(String.valueOf(((TextView) view).getText()).trim());
        }
        // Children of a hidden group are skipped even if they are marked visible themselves.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void printList(String name, RecyclerView list, boolean allTexts) {
        System.out.println(name + " (" + count(list) + "):");
        for (int i = 0; i < count(list); i++) {
            // Each row's view comes from fresh(list, i); with allTexts all its texts are joined
            // with " | ", otherwise only its first text is printed.
            View row = fresh(list, i);
            System.out.println("  " + (i + 1) + ". "
                    + (allTexts ? String.join(" | ", texts(row, new ArrayList<>())) : titleOf(row)));
        }
    }

    /** Paints the activity's views (backgrounds, images, texts) into a PNG under target/. */
    private static void render(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max(1, …) keeps both sides at least 1, since BufferedImage rejects a zero size
        // before the window is laid out.
        BufferedImage image = new BufferedImage(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // The white fill shows wherever no view paints a background.
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        paint(g, root, new Rectangle(0, 0, image.getWidth(), image.getHeight()));
        File out = new File("target", name);
        out.getParentFile().mkdirs();
        ImageIO.write(image, "png", out);
        System.out.println("Screen written to " + out.getAbsoluteFile());
    }

    private static void paint(Graphics2D g, View view, Rectangle clip) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        int[] at = new int[2];
        // Window coordinates line up with the image, because the image is the size of the decor
        // view.
        view.getLocationInWindow(at);
        // Each view is clipped to its parent's box, so a child is never painted outside it.
        Rectangle box = new Rectangle(at[0], at[1], view.getWidth(), view.getHeight()).intersection(clip);
        if (box.isEmpty()) {
            return;
        }
        g.setClip(box);
        // The background goes first, then an ImageView's drawable over it, then any text on top.
        fill(g, view.getBackground(), at, view.getWidth(), view.getHeight());
        if (view instanceof ImageView) {
            fill(g, ((ImageView) view).getDrawable(), at, view.getWidth(), view.getHeight());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            // Robolectric measures text roughly (views come out narrow): clip to the parent only.
            g.setClip(clip);
            try {
                g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.round(text.getTextSize())));
                g.setColor(new Color(text.getCurrentTextColor(), true));
                // Only the first line of the text is drawn.
                String line = String.valueOf(text.getText()).split("\n")[0];
                int width = g.getFontMetrics().stringWidth(line);
                int x = at[0] + text.getPaddingLeft();
                // Centred text starts at half the spare width. For example, a 200 px view with 80
                // px of text starts at x = left + 60.
                if ((text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
                    x = at[0] + (view.getWidth() - width) / 2;
                }
                // By default the baseline sits one ascent below the top padding.
                int y = at[1] + text.getPaddingTop() + g.getFontMetrics().getAscent();
                if ((text.getGravity() & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
                    // For centred text, Java2D's ascent is positive, so the baseline falls half an
                    // ascent below the middle. For example, a height of 48 and an ascent of 12
                    // give y = top + 30.
                    y = at[1] + (view.getHeight() + g.getFontMetrics().getAscent()) / 2;
                }
                g.drawString(line, x, y);
            } catch (Throwable noFonts) {
                // Without fonts on the machine the picture keeps its boxes only.
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are clipped to this view's box, not to the whole image.
                paint(g, ((ViewGroup) view).getChildAt(i), box);
            }
        }
    }

    /** Colours fill their box; bitmaps are copied pixel by pixel, scaled to the box. */
    private static void fill(Graphics2D g, Drawable drawable, int[] at, int width, int height) {
        // Colours keep their alpha, so a translucent background blends with what is already
        // painted. Drawables other than colours and bitmaps paint nothing.
        if (drawable instanceof ColorDrawable) {
            g.setColor(new Color(((ColorDrawable) drawable).getColor(), true));
            g.fillRect(at[0], at[1], width, height);
        } else if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // getPixel returns ARGB ints, which setRGB stores unchanged in the ARGB copy before it
            // is scaled into the view's box.
            BufferedImage copy = new BufferedImage(bitmap.getWidth(), bitmap.getHeight(), BufferedImage.TYPE_INT_ARGB);
            for (int y = 0; y < bitmap.getHeight(); y++) {
                for (int x = 0; x < bitmap.getWidth(); x++) {
                    copy.setRGB(x, y, bitmap.getPixel(x, y));
                }
            }
            g.drawImage(copy, at[0], at[1], width, height, null);
        }
    }
}
