package app.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmelor.music.R;
import com.melmelor.music.activities.BaseSecondActivity;
import com.melmelor.music.activities.MainActivity;
import com.melmelor.music.models.ApiConfig;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import musicapi.MusicApiServer;
import utils.ConfigManager;

/** Shared steps of the browse tests: the stand-in server, MainActivity, lists and the catalogue. */
public final class BrowseTesting {
    private BrowseTesting() {
    }

    /** Points both API settings at url; with a server, saves its current config as the app's. */
    public static void useServer(Application app, String url, MusicApiServer server) {
        // Both keys get the same URL. commit() makes them readable before the next launch.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("api_base_url", url).putString("local_base_url", url).commit();
        if (server != null) {
            // The server's config as it stands now. Later setConfig calls on the server reach the
            // app only through another useServer.
            ConfigManager.getInstance(app).saveConfig(new Gson().fromJson(server.configJson(), ApiConfig.class));
        }
    }

    public static MainActivity launch() {
        // setup() drives the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 15 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is in real time. Each round moves the looper clock 100 ms and sleeps 20 ms,
        // so work on other threads, such as network replies, can finish.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The condition is checked once more, so one that holds at the deadline still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Idles the main looper for about ms of real and looper time. */
    public static void settle(int ms) throws InterruptedException {
        // Runs ms / 100 rounds with the remainder dropped: 1500 gives 15 rounds, 150 gives 1, and
        // under 100 gives none.
        for (int i = 0; i < ms / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    public static int count(RecyclerView list) {
        // A list with no adapter yet counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at position, bound into a fresh holder. */
    @SuppressWarnings("unchecked")
    public static View fresh(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A new holder, not one the list has attached, so rows that are off screen can be read
        // too. The holder is never attached to the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The texts of the row at position, bound into a fresh holder. */
    public static List<String> row(RecyclerView list, int position) {
        return texts(fresh(list, position));
    }

    /** Opens the popup menu of a row's menu button and picks the item, as a user does. */
    public static void pick(View menuButton, int itemId) {
        menuButton.performClick();
        // Relies on the click having shown a popup. The latest one shown is taken.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = menu.getMenu().findItem(itemId);
        // findItem returns null for an id missing from the menu, and this line then throws.
        assertTrue("not shown: " + item.getTitle(), item.isVisible());
        // The listener is called directly rather than through a tap on the popup. The looper idle
        // then runs whatever the listener posted.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The titles that the popup menu of a row's menu button shows, in order. */
    public static List<String> shownTitles(View menuButton) {
        menuButton.performClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).isVisible()) {
                out.add(String.valueOf(menu.getItem(i).getTitle()));
            }
        }
        return out;
    }

    /** Picks the item from the menu of the song row at position. */
    public static void pick(RecyclerView list, int position, int itemId) {
        pick(fresh(list, position).findViewById(R.id.popup_menu), itemId);
    }

    /** Every text shown under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Depth first, children in index order. Every TextView subclass counts, and other leaf
        // views add nothing.
        if (view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The fragment of that class that MainActivity currently holds. */
    public static <T extends Fragment> T fragment(MainActivity activity, Class<T> type) {
        // Takes the first match in the fragment manager's order. Throws AssertionError when there
        // is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Scrolls to the end of the content, as a user's fling does. */
    public static void scrollToEnd(NestedScrollView view) {
        // NestedScrollView clamps the position to its largest scroll. When the content fits the
        // view, the position stays 0 and the check fails.
        view.scrollTo(0, view.getChildAt(0).getHeight());
        assertTrue("content does not scroll", view.getScrollY() > 0);
    }

    /** A file under that name in the folder DownloadActivity saves to, as if downloaded. */
    public static File downloaded(String name) throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), BaseSecondActivity.downloadFolder);
        folder.mkdirs();
        File file = new File(folder, name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    /** The catalogue's rows of kind ("songs", "albums", "artists") in file order. */
    public static List<JsonObject> catalog(String kind) throws Exception {
        // The path is relative to the working directory. The file is read again on every call.
        JsonObject catalog = JsonParser.parseString(new String(Files.readAllBytes(
                new File("stubs/musicapi/catalog.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray(kind)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** Names of the catalogue's rows of kind that match, in order. */
    public static List<String> names(String kind, Predicate<JsonObject> filter) throws Exception {
        List<String> out = new ArrayList<>();
        for (JsonObject row : catalog(kind)) {
            if (filter.test(row)) {
                // Every matching row must hold a string "name".
                out.add(row.get("name").getAsString());
            }
        }
        return out;
    }
}
