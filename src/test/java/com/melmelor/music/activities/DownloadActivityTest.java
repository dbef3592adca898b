/*
 * Exercises DownloadActivity and SetRingtoneActivity against MusicApiServer, a local HTTP server
 * started once for the class, and against a small loopback server for downloads that break
 * partway. setUp makes each AsyncTask run at once on the test thread and collects its result in
 * taskResults, so a download's outcome can be checked right after a tap. cutOff replaces that
 * executor with real threads when a download has to stall mid-stream. Files are written to the
 * public Downloads folder under BaseSecondActivity.downloadFolder. MediaProvider is registered
 * under the MediaStore authority; it records inserted rows and backs each row with a cache file.
 * The ringtone tests first grant or deny the WRITE_SETTINGS app op.
 */
package com.melmelor.music.activities;

import static app.home.BrowseTesting.count;
import static app.home.BrowseTesting.launch;
import static app.home.BrowseTesting.pick;
import static app.home.BrowseTesting.useServer;
import static app.home.BrowseTesting.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import musicapi.MusicApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Download and set-ringtone screens against the stand-in music server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    /**
     * One server instance serves every test in the class, from startServer until stopServer.
     */
    private static MusicApiServer server;
    /**
     * AsyncTask results are collected in the order the tasks ran, so failures can be matched by
     * their text.
     */
    private final List<Object> taskResults = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private File folder;

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 lets the system choose a free port. server.url() gives the base address that
        // tests append paths to.
        server = MusicApiServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // AsyncTasks run at once on the test thread; their results are kept.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            task.run();
            try {
                // The task is a Future, so after run, get returns its result or throws its
                // failure. A failure becomes an AssertionError, which fails the test.
                taskResults.add(((Future<?>) task).get());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Downloads are expected in this folder. It is rebuilt for each test from the emulated
        // external storage.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                BaseSecondActivity.downloadFolder);
    }

    private <T extends Activity> T open(Class<T> type, String title, String image, String audio) {
        // The extras carry the title used for the file name, the cover image and the audio URL.
        // Callers pass an empty image when the cover does not matter.
        return open(type, new Intent(app, type).putExtra("title", title).putExtra("image", image)
                .putExtra("audio", audio).putExtra("licenceUrl", "https://example.org/licence"));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // This checks that the intent targets the expected screen. For home-row menus, it catches
        // the app starting a different activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume. The idle then runs work that
        // was posted during startup.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Picks the item from the menu of a Home song row; returns the screen the app starts. */
    private Intent fromHomeRow(int position, int itemId) throws InterruptedException {
        // The app is pointed at the server, Home is launched, and the test waits until the list
        // has loaded a row at position. The started intent is read from the activity's shadow.
        useServer(app, server.url(), server);
        MainActivity main = launch();
        RecyclerView songs = main.findViewById(R.id.songsRecycler);
        waitFor(() -> count(songs) > position);
        pick(songs, position, itemId);
        return shadowOf(main).getNextStartedActivity();
    }

    /** Taps the button; the action runs when the press animation ends. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Moving the clock on by 2 s lets the press animation finish, and with it the click
        // action.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static byte[] tone(String name) throws IOException {
        // The expected bytes are read from the server's media files, relative to the working
        // directory.
        return Files.readAllBytes(new File("stubs/musicapi/media/" + name).toPath());
    }

    private static boolean requested(String path) {
        // Matching on the end of the path ignores the host and port prefix that each logged
        // request carries.
        return server.requests().stream().anyMatch(r -> r.endsWith(path));
    }

    @Test
    public void downloadFromAHomeRowSavesTheServersBytesAndShowsTheBlurredCover() throws Exception {
        // The ad is wanted: the stand-in answers "no fill" and the loading dialog goes away.
        server.setConfig("download_interstitialads", true);
        // Row 0's download menu item leads to the download screen for that song.
        DownloadActivity activity = open(DownloadActivity.class, fromHomeRow(0, R.id.popup_song_download));
        // The loading dialog shown while the ad loads must be dismissed after the no-fill answer.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The background is the cover blurred: a smaller bitmap than the cover itself.
        ImageView background = activity.findViewById(R.id.imageViewBackground);
        ImageView cover = activity.findViewById(R.id.imageView);
        // The blurred background arrives later than the screen, so the test waits for it.
        waitFor(() -> background.getDrawable() != null);
        assertTrue(((BitmapDrawable) background.getDrawable()).getBitmap().getWidth()
                < ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());

        tap(activity, R.id.btn_download);

        // The file is named after the song's title plus .mp3, even though the server sent WAV
        // bytes.
        File saved = new File(folder, "First Light.mp3");
        assertArrayEquals(tone("tone_a.wav"), Files.readAllBytes(saved.toPath()));
        // The toast reports the saved path relative to external storage, without the extension.
        assertEquals("Path : Download/Mp3 Songs Download/First Light", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anExistingFileUnderTheTitlesSafeNameIsNotFetchedAgain() throws Exception {
        // In the title, %20 is decoded to a space and the slash becomes an underscore, which gives
        // the file name "AC_DC Live.mp3".
        DownloadActivity activity = open(DownloadActivity.class, "AC/DC%20Live", "", server.url() + "audio/1002.wav");
        File saved = new File(folder, "AC_DC Live.mp3");
        // Three marker bytes are written in advance. If they are unchanged afterwards and the
        // server logged no request, the download was skipped.
        Files.write(saved.toPath(), new byte[] {1, 2, 3});

        tap(activity, R.id.btn_download);

        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(saved.toPath()));
        assertFalse(requested("audio/1002.wav"));
    }

    @Test
    public void aNotFoundAnswerIsReportedAndWritesNothing() {
        DownloadActivity activity = open(DownloadActivity.class, "Gone", "", server.url() + "audio/9999.wav");

        tap(activity, R.id.btn_download);

        // The failed task returns text starting with the HTTP code. taskResults is the message, so
        // a failure shows what the tasks did return.
        assertTrue(taskResults.toString(), taskResults.stream()
                .anyMatch(r -> String.valueOf(r).startsWith("HTTP CODE: 404")));
        assertEquals("Download failed: HTTP CODE: 404 Not Found", ShadowToast.getTextOfLatestToast());
        // A 404 answer must not leave a file behind.
        assertFalse(new File(folder, "Gone.mp3").exists());
    }

    /**
     * Opens the screen on a loopback server's audio that sends 4 bytes, waits while the user may
     * cancel, then sends 4 more and drops the connection. The task runs on its own thread.
     */
    private void cutOff(Class<? extends Activity> type, String title, int button, boolean cancel) throws Exception {
        // The server listens on loopback only, on a free port, with a backlog of one. The 10 s
        // accept timeout keeps the thread from waiting forever if no request comes.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        socket.setSoTimeout(10_000);
        // sent signals that the first chunk has gone out. resume releases the rest once the test
        // has had its chance to cancel.
        CountDownLatch sent = new CountDownLatch(1), resume = new CountDownLatch(1);
        new Thread(() -> {
            // The try block closes both sockets when the thread ends. The chunked body then stops
            // without its final zero-length chunk, so the client sees a truncated download.
            try (socket; Socket client = socket.accept()) {
                client.setSoTimeout(10_000);
                BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream()));
                // This reads the request's header lines up to the blank line before answering.
                while (!request.readLine().isEmpty()) { }
                OutputStream out = client.getOutputStream();
                // The reply announces chunked transfer and sends one chunk of 4 bytes, abcd.
                out.write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n4\r\nabcd\r\n".getBytes());
                sent.countDown();
                // The wait is at most 10 s, so the thread still finishes if the test never counts
                // down.
                resume.await(10, TimeUnit.SECONDS);
                out.write("4\r\nefgh\r\n".getBytes());
            } catch (Exception ignored) {
            }
        }).start();
        List<Thread> workers = new ArrayList<>();
        // Tasks run on real threads here, so the download can block on the socket while the test
        // thread drives the dialog and the main looper.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            workers.add(new Thread(task));
            workers.get(workers.size() - 1).start();
        });
        Activity activity = open(type, title, "", "http://127.0.0.1:" + socket.getLocalPort() + "/a.wav");
        tap(activity, button);
        // Once the first chunk is out, the download is known to be mid-stream.
        assertTrue(sent.await(10, TimeUnit.SECONDS));
        if (cancel) {
            ((ProgressDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The workers are joined for up to 10 s each, then the main looper is idled so that the
        // results the tasks posted are handled.
        resume.countDown();
        for (Thread worker : workers) {
            worker.join(10_000);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDownloadCutOffOrCancelledMidwayLeavesNoFileToSkipNextTime() throws Exception {
        cutOff(DownloadActivity.class, "Cut", R.id.btn_download, false);
        // A connection that drops without a cancel is reported as a failed download.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Download failed: "));
        // The partial file must be removed so that a later download is not skipped as already
        // present.
        assertFalse(new File(folder, "Cut.mp3").exists());

        cutOff(DownloadActivity.class, "Cancelled", R.id.btn_download, true);
        assertFalse(new File(folder, "Cancelled.mp3").exists());
    }

    private static void allowWriteSettings(Context context, boolean allowed) {
        // The shadow AppOpsManager records the mode for this app's uid and package. MODE_ERRORED
        // denies the op and MODE_ALLOWED grants it.
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    @Test
    public void withoutWriteSettingsTheSettingsScreenIsAskedForAndNothingIsDownloaded() {
        allowWriteSettings(app, false);
        SetRingtoneActivity activity = open(SetRingtoneActivity.class, "Ring", "", server.url() + "audio/1003.wav");

        tap(activity, R.id.setRingtoneButton);

        // Without the permission, the tap opens the system screen for this package's write
        // settings.
        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.getAction());
        assertEquals("package:" + app.getPackageName(), asked.getDataString());
        // Nothing is fetched or written before the permission is granted.
        assertFalse(requested("audio/1003.wav"));
        assertFalse(new File(folder, "Ring.mp3").exists());
    }

    @Test
    public void setRingtoneDownloadsInsertsIntoMediaStoreAndBecomesTheDefault() throws Exception {
        allowWriteSettings(app, true);
        // Registering under MediaStore.AUTHORITY sends the app's MediaStore inserts and file opens
        // to this provider.
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Row 4's ringtone menu item leads to the ringtone screen for that song.
        SetRingtoneActivity activity = open(SetRingtoneActivity.class, fromHomeRow(4, R.id.popup_song_ringtone));

        tap(activity, R.id.setRingtoneButton);

        byte[] expected = tone("tone_b.wav");
        // Row 4's song is fetched from the server as audio 1005.
        assertTrue(requested("audio/1005.wav"));
        assertArrayEquals(expected, Files.readAllBytes(new File(folder, "Long Way Round.mp3").toPath()));
        assertEquals(1, media.rows.size());
        assertEquals(Boolean.TRUE, media.rows.get(0).getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertEquals("Long Way Round.mp3", media.rows.get(0).getAsString(MediaStore.MediaColumns.TITLE));
        // The first insert gets id 1, because insert appends the row id to the URI after adding
        // the row.
        Uri inserted = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 1);
        assertEquals(inserted, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        // The bytes written through openFile for row 1 must equal the downloaded tone.
        assertArrayEquals(expected, Files.readAllBytes(media.file(1).toPath()));
    }

    @Test
    public void aRingtoneCutOffOrCancelledMidwayIsNotSetAndLeavesNoFile() throws Exception {
        allowWriteSettings(app, true);
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);

        cutOff(SetRingtoneActivity.class, "Cut", R.id.setRingtoneButton, false);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Download failed: "));
        assertFalse(new File(folder, "Cut.mp3").exists());

        cutOff(SetRingtoneActivity.class, "Cancelled", R.id.setRingtoneButton, true);
        assertFalse(new File(folder, "Cancelled.mp3").exists());
        // A broken download inserts no row and sets no default ringtone.
        assertTrue(media.rows.isEmpty());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void aRingtoneTheMediaStoreCannotTakeIsNotSetAsTheDefault() {
        allowWriteSettings(app, true);
        MediaProvider media = Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // With refuseFiles set, openFile throws, so the app cannot write the tone into the
        // inserted row.
        media.refuseFiles = true;
        SetRingtoneActivity activity = open(SetRingtoneActivity.class, "Refused", "", server.url() + "audio/1003.wav");

        tap(activity, R.id.setRingtoneButton);

        // No default ringtone is set, and the app shows its generic error toast.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        assertEquals("Oops. Something went wrong. Please try again later", ShadowToast.getTextOfLatestToast());
    }

    /** The host's media store: keeps the inserted rows and each row's file. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Rows are kept in insertion order. A row's position plus one is the id returned by
         * insert.
         */
        final List<ContentValues> rows = new ArrayList<>();
        /**
         * When true, every openFile call fails, simulating a store that cannot accept the file.
         */
        boolean refuseFiles;

        File file(long id) {
            // Each row id maps to its own file in the context's cache directory.
            return new File(getContext().getCacheDir(), "media-" + id);
        }

        @Override public boolean onCreate() { return true; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // Ids start at 1: after the first add, the size is 1.
            return ContentUris.withAppendedId(uri, rows.size());
        }

        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            if (refuseFiles) {
                // FileNotFoundException is the checked exception openFile declares, so the app
                // sees an ordinary open failure.
                throw new FileNotFoundException("no room");
            }
            // Robolectric closes a descriptor through java.io internals this JVM does not open to it;
            // the app's stream closes the file itself, so this one's close does nothing.
            return new ParcelFileDescriptor(ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode))) {
                @Override public void close() { }
            };
        }

        /**
         * Only insert and openFile take part in the tests. The other calls return fixed empty
         * answers.
         */
        @Override public String getType(Uri uri) { return "audio/mpeg"; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
    }
}
