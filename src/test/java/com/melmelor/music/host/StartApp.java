package com.melmelor.music.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melmelor.music.MusicPlayer;
import com.melmelor.music.PlayerTestSupport;
import com.melmelor.music.R;
import com.melmelor.music.activities.MainActivity;
import com.melmelor.music.activities.NowPlayingActivity;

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

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import musicapi.MusicApiServer;

/**
 * The start command's host (not a test; surefire's name patterns skip it). Starts the stand-in
 * music API on loopback (port: system property "musicapi.port", default a free one), points the
 * app at it, launches MainActivity in Robolectric, waits for the Home page, prints the toolbar
 * title and the titles in the Home lists and writes target/start-home.png; then taps the first
 * song, opens now playing, prints it and writes target/start-now-playing.png.
 * Run: see README.md ("Start the app").
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("java.awt.headless", "true");
        Result result = new JUnitCore().run(Request.method(StartApp.class, "start"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        MusicApiServer server = MusicApiServer.start(Integer.getInteger("musicapi.port", 0));
        System.out.println("Music API stand-in: " + server.url());
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("api_base_url", server.url()).putString("local_base_url", server.url()).commit();
        // The device's part: the music service and the audio of every catalogued song.
        PlayerTestSupport.connect(app);
        JsonObject catalog = JsonParser.parseString(new String(Files.readAllBytes(
                new File("stubs/musicapi/catalog.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement song : catalog.getAsJsonArray("songs")) {
            JsonObject s = song.getAsJsonObject();
            PlayerTestSupport.addMedia(server.url() + "audio/" + s.get("id").getAsString() + ".wav",
                    s.get("duration").getAsInt() * 1000);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View progress = main.findViewById(R.id.main_progress);
        waitFor(() -> progress.getVisibility() == View.GONE, 20);
        waitFor(() -> false, 1);
        System.out.println("Toolbar: " + main.getSupportActionBar().getTitle());
        ViewPager banner = main.findViewById(R.id.bannerPager);
        System.out.println("Banner (" + (banner.getAdapter() == null ? 0 : banner.getAdapter().getCount())
                + " pages), shown: " + titleOf(banner));
        printList("Newest", main.findViewById(R.id.newestRecycler));
        RecyclerView songs = main.findViewById(R.id.songsRecycler);
        printList("Songs", songs);
        File home = render(main, "start-home.png");
        System.out.println("Screen written to " + home);

        RecyclerView.ViewHolder first = songs.findViewHolderForAdapterPosition(0);
        if (first != null) {
            first.itemView.performClick();
            waitFor(MusicPlayer::isPlaying, 10);
            System.out.println("Tapped the first song; playing: "
                    + (MusicPlayer.getCurrentItem() == null ? "nothing" : MusicPlayer.getCurrentItem().title));
        }
        shadowOf(main).clickMenuItem(R.id.action_now_playing);
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !NowPlayingActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        NowPlayingActivity nowPlaying = Robolectric.buildActivity(NowPlayingActivity.class, next).setup().get();
        waitFor(() -> false, 1);
        System.out.println("Now playing: " + ((TextView) nowPlaying.findViewById(R.id.np_title)).getText()
                + " - " + ((TextView) nowPlaying.findViewById(R.id.np_artist)).getText());
        System.out.println("Screen written to " + render(nowPlaying, "start-now-playing.png"));
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /** The first text under the view: a row's title. */
    private static String titleOf(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().length() > 0) {
            return String.valueOf(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String title = titleOf(((ViewGroup) view).getChildAt(i));
                if (title != null) {
                    return title;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static void printList(String name, RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        System.out.println(name + " (" + count + "):");
        for (int i = 0; i < count; i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            System.out.println("  " + (i + 1) + ". " + titleOf(holder.itemView));
        }
    }

    /** Paints the activity's views (backgrounds, images, texts) into a PNG under target/. */
    private static File render(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        BufferedImage image = new BufferedImage(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        paint(g, root, new Rectangle(0, 0, image.getWidth(), image.getHeight()));
        File out = new File("target", name);
        out.getParentFile().mkdirs();
        ImageIO.write(image, "png", out);
        return out.getAbsoluteFile();
    }

    private static void paint(Graphics2D g, View view, Rectangle clip) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rectangle box = new Rectangle(at[0], at[1], view.getWidth(), view.getHeight()).intersection(clip);
        if (box.isEmpty()) {
            return;
        }
        g.setClip(box);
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
                String line = String.valueOf(text.getText()).split("\n")[0];
                int width = g.getFontMetrics().stringWidth(line);
                int x = at[0] + text.getPaddingLeft();
                if ((text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
                    x = at[0] + (view.getWidth() - width) / 2;
                }
                int y = at[1] + text.getPaddingTop() + g.getFontMetrics().getAscent();
                if ((text.getGravity() & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
                    y = at[1] + (view.getHeight() + g.getFontMetrics().getAscent()) / 2;
                }
                g.drawString(line, x, y);
            } catch (Throwable noFonts) {
                // Without fonts on the machine the picture keeps its boxes only.
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                paint(g, ((ViewGroup) view).getChildAt(i), box);
            }
        }
    }

    /** Colours fill their box; bitmaps are copied pixel by pixel, scaled to the box. */
    private static void fill(Graphics2D g, Drawable drawable, int[] at, int width, int height) {
        if (drawable instanceof ColorDrawable) {
            g.setColor(new Color(((ColorDrawable) drawable).getColor(), true));
            g.fillRect(at[0], at[1], width, height);
        } else if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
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
