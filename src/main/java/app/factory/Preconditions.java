package app.factory;

/**
 * Checks made by the factories on what the modules give them.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Gives the reference back, or throws NullPointerException with the message when it is null.
     */
    public static <T> T checkNotNull(T reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
}
