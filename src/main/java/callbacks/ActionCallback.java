package callbacks;

/**
 * Tells the caller how a step that runs before an action ended (for example an ad shown before a
 * download): completed, so the action goes ahead, or cancelled.
 */
public interface ActionCallback {

    void onCancelled();

    void onCompleted();
}
