package app.api.result;

import android.content.Context;

import androidx.annotation.NonNull;

import app.auth.options.ClientSettings;

import com.google.android.gms.common.api.GoogleApiClient;

/** A client of the APIs: the connection callbacks, and the builder of its client settings. */
public abstract class ApiClient extends GoogleApiClient {

    public interface ConnectedCallback extends ClientCallbacks.ConnectedListener {
    }

    public interface ConnectionFailedCallback extends ClientCallbacks.ConnectionFailedListener {
    }

    public static final class Builder {
        private final Context context;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /** Settings for this context's package, with no account and no scopes. */
        @NonNull
        public ClientSettings buildClientSettings() {
            return new ClientSettings.ClientSettingsBuilder()
                    .setPackageName(context.getPackageName())
                    .setRealClientClassName(context.getClass().getName())
                    .build();
        }
    }
}
