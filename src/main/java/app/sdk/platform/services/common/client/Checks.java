package app.sdk.platform.services.common.client;

import app.auth.options.Preconditions;

/** The argument checks of app.auth.options.Preconditions under the name the measurement code uses. */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
