package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melmelor.music.MusicPlayer;
import com.melmelor.music.R;
import com.melmelor.music.activities.BaseSecondActivity;
import com.melmelor.music.provider.MusicDatabase;

import app.adapters.BaseSongAdapter;
import app.adapters.SongListAdapter;
import model.QueueItem;
import network.ApiClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Small helpers the song lists share: durations, album art, text, share and delete.
 */
public class MusicUtils {

    /** Where a list of songs handed to the player comes from. */
    public enum SourceType {
        NA, Album
    }

    private MusicUtils() {
    }

    /** A song's length (seconds, as the API gives it) as "m:ss", or "h:mm:ss" from an hour on. */
    public static String formatDuration(Context context, long seconds) {
        // For example, 3725 s gives h 1, m 2, s 5, and 184 s gives m 3, s 4.
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? context.getString(R.string.duration_long, h, m, s)
                : context.getString(R.string.duration_short, m, s);
    }

    /** The length of several songs (seconds) as "n min", or "h h n min" from an hour on. */
    public static String formatTotalDuration(Context context, long seconds) {
        // Leftover seconds are dropped: 3599 s gives 0 h 59 min, and 3660 s gives 1 h 1 min.
        long h = seconds / 3600, m = seconds % 3600 / 60;
        return h > 0 ? context.getString(R.string.total_duration_hours, h, m)
                : context.getString(R.string.total_duration_minutes, m);
    }

    /** The cover of an album as the music API serves it (media/album_ID.png under its base URL). */
    public static Uri albumArtUri(long albumId) {
        // ApiClient's base URL always ends in "/", so the path is appended directly. For example,
        // album 12 ends in "media/album_12.png".
        return Uri.parse(ApiClient.getClient().baseUrl().toString() + "media/album_" + albumId + ".png");
    }

    public static String pluralString(Context context, int pluralsResId, int count) {
        // The count is passed twice: once to pick the plural form and once as the format argument.
        return context.getResources().getQuantityString(pluralsResId, count, count);
    }

    /** Two texts on one line, e.g. "3 albums • 12 songs". */
    public static String joinText(Context context, String first, String second) {
        return context.getString(R.string.joined_text, first, second);
    }

    /** Black or white, whichever reads better on top of the given colour. */
    public static int textColorFor(int color) {
        // Weighted brightness from 0 to 1. Pure red gives 0.299 and white text; yellow (255, 255,
        // 0) gives 0.886 and black text.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color)
                + 0.114 * Color.blue(color)) / 255;
        return luminance < 0.5 ? Color.WHITE : Color.BLACK;
    }

    /** Shared-element transitions (transition names) exist from Lollipop on. */
    public static boolean supportsTransitions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** Row entry animations run on the render thread from Lollipop on, so every row may animate. */
    public static boolean shouldAnimateAllRows() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static ArrayList<QueueItem> toList(QueueItem[] items) {
        // Copied into an ArrayList because Arrays.asList alone is fixed-size and cannot grow or
        // shrink.
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * Opens a share chooser whose text is the song's share link: the link the API gave for the
     * song when it is in the player's queue, else the API's track page for that id.
     */
    public static void shareTrack(Context context, long id) {
        String link = null;
        String title = null;
        // The queue may be null, and entries may be null too.
        QueueItem[] queue = MusicPlayer.getQueueItems();
        if (queue != null) {
            for (QueueItem item : queue) {
                // The first queued entry with this id and a non-empty link wins.
                if (item != null && item.id == id && item.shareUrl != null && !item.shareUrl.isEmpty()) {
                    link = item.shareUrl;
                    title = item.title;
                    break;
                }
            }
        }
        if (link == null) {
            link = ApiClient.getClient().baseUrl().toString() + "track/" + id;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, link);
        if (title != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        Intent chooser = Intent.createChooser(send, context.getString(R.string.share_song));
        // Starting an activity from a non-activity context without NEW_TASK throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /**
     * Asks first. On yes, deletes the song's downloaded file
     * (Downloads/&lt;download folder&gt;/&lt;title&gt;.mp3, named as DownloadActivity names it) and,
     * when a file was deleted, removes the row at position from the adapter; on no nothing changes.
     * ids are the songs the row stands for; the file is found by the title.
     */
    public static void deleteTracks(final Activity activity, final String title, long[] ids,
                                    final RecyclerView.Adapter adapter, final int position) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.delete_song_title)
                .setMessage(activity.getString(R.string.delete_song_message, title))
                .setPositiveButton(R.string.delete_song_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // delete() returns false when no file exists, so a song that was never
                        // downloaded keeps its row and gets the no-file message.
                        boolean deleted = downloadedFile(title).delete();
                        if (deleted) {
                            removeRow(adapter, position);
                        }
                        Toast.makeText(activity, activity.getString(deleted
                                ? R.string.delete_song_done : R.string.delete_song_no_file, title),
                                Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(R.string.delete_song_no, null)
                .show();
    }

    /** Where DownloadActivity saves a song of that title; SetRingtoneActivity uses the same file. */
    public static File downloadedFile(String title) {
        // For example, "Salt/Air%20Live" becomes "Salt_Air Live.mp3".
        String name = title.replace("%20", " ").replace('/', '_').replace('\\', '_') + ".mp3";
        File folder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), BaseSecondActivity.downloadFolder);
        return new File(folder, name);
    }

    private static void removeRow(RecyclerView.Adapter adapter, int position) {
        // Only these two adapter types can drop a row. Any other adapter is left unchanged and
        // gets no notification.
        if (adapter instanceof BaseSongAdapter) {
            ((BaseSongAdapter) adapter).onItemRemoved(position);
        } else if (adapter instanceof SongListAdapter) {
            ((SongListAdapter) adapter).removeItem(position);
        } else {
            return;
        }
        // Sent only after the adapter's data has lost the row.
        adapter.notifyItemRemoved(position);
        // The rows below keep the position they were bound with until they are bound again.
        adapter.notifyItemRangeChanged(position, adapter.getItemCount() - position);
    }

    /** Takes the song out of the playlist. */
    public static void removeFromPlaylist(Context context, long songId, long playlistId) {
        // MusicDatabase takes the playlist id first, the reverse of this method's order.
        MusicDatabase.getInstance(context).removeFromPlaylist(playlistId, songId);
    }
}
