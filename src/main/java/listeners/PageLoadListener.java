package listeners;

/** A page of the main screen that the activity tells about the list's state. */
public interface PageLoadListener {
    void onEmptyState();

    void onIdle();

    void refreshSongs();
}
