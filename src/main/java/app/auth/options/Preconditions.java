package app.auth.options;

/** Argument checks. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Returns reference, or throws NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference) {
        return checkNotNull(reference, "null reference");
    }
}
