/*
 * Lets the user file one song into a playlist. newInstance parcels the QueueItem into the fragment
 * arguments. onCreateDialog reads all playlists from MusicDatabase and shows their names as list
 * items above a field for a new name. Tapping a name, or confirming a non-empty new name, goes
 * through addTo, which reads the song back from the arguments and reports in a toast whether
 * MusicDatabase added it or already held it.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.melmelor.music.R;
import com.melmelor.music.models.Playlist;
import com.melmelor.music.provider.MusicDatabase;

import java.util.List;

import model.QueueItem;

/**
 * "Add to playlist": lists the stored playlists and offers a field to name a new one. Picking a
 * playlist, or creating one, adds the song and says so; an empty name is refused and the dialog
 * stays open.
 */
public class PlaylistDialog extends DialogFragment {

    private static final String ARG_SONG = "song";

    /**
     * Kept so an item click can map the tapped index back to its Playlist; names is built from it
     * in the same order.
     */
    private List<Playlist> playlists;
    private EditText nameField;

    public static PlaylistDialog newInstance(QueueItem song) {
        PlaylistDialog dialog = new PlaylistDialog();
        Bundle args = new Bundle();
        // Keeping the song in the arguments Bundle, which QueueItem supports by being Parcelable,
        // keeps it across recreation of the fragment.
        args.putParcelable(ARG_SONG, song);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read synchronously each time the dialog is built, so a playlist created since the last
        // opening shows up.
        playlists = MusicDatabase.getInstance(requireContext()).getPlaylists();
        String[] names = new String[playlists.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = playlists.get(i).name;
        }

        View content = requireActivity().getLayoutInflater().inflate(R.layout.dialog_playlist, null);
        nameField = content.findViewById(R.id.playlist_new_name);

        final AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.playlist_dialog_title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // which indexes names and therefore playlists; AlertDialog closes itself
                        // after a setItems tap.
                        addTo(playlists.get(which));
                    }
                })
                .setView(content)
                .setPositiveButton(R.string.playlist_create, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();

        // The positive button is wired after show(), so that an empty name keeps the dialog open.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // This replaces the listener AlertDialog installs for the button, so the dialog
                // closes only through the dismiss() in createAndAdd.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        createAndAdd();
                    }
                });
            }
        });
        return dialog;
    }

    private void createAndAdd() {
        // Trimmed first, so a name of only spaces counts as empty; for example "  Road  " is
        // stored as "Road".
        String name = nameField.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            nameField.setError(getString(R.string.playlist_name_empty));
            Toast.makeText(requireContext(), R.string.playlist_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The id returned by the insert is wrapped in a Playlist without re-reading the table.
        long id = MusicDatabase.getInstance(requireContext()).createPlaylist(name);
        addTo(new Playlist(id, name));
        // Comes after addTo, which still needs requireContext() and the arguments.
        dismiss();
    }

    private void addTo(Playlist playlist) {
        // Both paths, a list tap and a new playlist, use the same song handed to newInstance.
        QueueItem song = requireArguments().getParcelable(ARG_SONG);
        // False when the playlist already holds this song id; that picks the "already" message,
        // and both messages take the playlist name as format argument.
        boolean added = MusicDatabase.getInstance(requireContext()).addToPlaylist(playlist.id, song);
        Toast.makeText(requireContext(),
                getString(added ? R.string.playlist_song_added : R.string.playlist_song_already, playlist.name),
                Toast.LENGTH_SHORT).show();
    }
}
