package app.api.result;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.util.VisibleForTesting;

import app.auth.options.BaseClient;
import app.auth.options.ClientSettings;
import app.auth.options.Preconditions;
import app.auth.options.ServiceAccessor;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A representation of an API that the client would like to use, made of a name, a
 * {@link ClientBuilder} and a {@link ClientKey}.
 *
 * @param <O> specifies the set of options this Api can have.
 */
public final class Api<O extends Api.Options> {

    /**
     * An object of options specific to this API.
     */
    public interface Options {

        /**
         * An Options object that has an account.
         */
        interface HasAccountOptions extends HasOptions, NotOptions {

            /**
             * Returns the account for this API options object.
             */
            @NonNull
            Account getAccount();
        }

        /**
         * An Options object that may have a signed in account.
         */
        interface HasGoogleSignInAccountOptions extends HasOptions {

            /**
             * Returns the signed in account for this API options object.
             */
            @Nullable
            GoogleSignInAccount getGoogleSignInAccount();
        }

        /** An interface used to indicate the requirement of an Options object to a given API. */
        interface HasOptions extends Options {
        }

        /** An interface used to indicate the requirement of an Options object to a given API. */
        interface NotOptions extends Options {
        }

        /** An interface used to indicate the requirement of an Options object to a given API. */
        interface OptionalOptions extends HasOptions, NotOptions {
        }

        /**
         * The shared instance of {@link NoOptions}.
         */
        @NonNull
        NoOptions NO_OPTIONS = new NoOptions();

        /**
         * An options object that can be added to indicate no available options for the API.
         */
        final class NoOptions implements NotOptions {
            // Hidden constructor, private so that no other classes can construct an instance.
            private NoOptions() {
            }
        }
    }

    /**
     * Not null-checked in the constructor, unlike the builder and key.
     */
    @NonNull
    private final String name;
    /**
     * getClientBuilder and getBaseClientBuilder both return this same instance, typed differently.
     */
    @NonNull
    private final ClientBuilder<?, O> clientBuilder;

    /**
     * Declared as ClientKey, but getClientKey widens it to AnyClientKey for callers.
     */
    @NonNull
    private final ClientKey<?> clientKey;

    /**
     * Base interface of all Api clients.
     */
    @KeepForSdk
    public interface AnyClient {
    }

    /**
     * A client that connects to a service.
     */
    @KeepForSdk
    public interface Client extends AnyClient {

        @KeepForSdk
        void checkAvailability();

        /**
         * Disconnects the client.
         *
         * @param msg a reason why the client is being disconnected
         */
        @KeepForSdk
        void disconnect(@NonNull String msg);

        /**
         * Dumps the client's state to the supplied print writer.
         */
        @KeepForSdk
        void dump(@NonNull String prefix, @Nullable FileDescriptor fd, @NonNull PrintWriter writer,
                  @Nullable String[] args);

        /**
         * Must not return null, so callers may iterate the array without a check.
         */
        @KeepForSdk
        @NonNull
        Feature[] getAvailableFeatures();

        /**
         * Must not return null, so callers may iterate the array without a check.
         */
        @KeepForSdk
        @NonNull
        Feature[] getRequiredFeatures();

        @KeepForSdk
        int getMinApkVersion();

        /**
         * May be null, so callers must check before using the binder.
         */
        @KeepForSdk
        @Nullable
        IBinder getServiceBinder();

        @NonNull
        @KeepForSdk
        String getPackageName();

        /**
         * Nullable, so callers must handle the case where no message is present.
         */
        @Nullable
        @KeepForSdk
        String getLastDisconnectMessage();

        @NonNull
        @KeepForSdk
        Intent getSignInIntent();

        /**
         * Must not be null; a client with no scopes returns an empty set.
         */
        @NonNull
        @KeepForSdk
        Set<Scope> getScopes();

        /**
         * @param accountAccessor The accessor for the authorized account.
         * @param scopes          The set of scopes to request to access this Api.
         */
        @KeepForSdk
        void getRemoteService(@Nullable ServiceAccessor accountAccessor,
                              @Nullable Set<Scope> scopes);

        /**
         * These state queries are separate flags, and nothing here requires exactly one of them to
         * be true.
         */
        @KeepForSdk
        boolean isConnected();

        @KeepForSdk
        boolean isDisconnecting();

        @KeepForSdk
        boolean isConnecting();

        @KeepForSdk
        boolean isReady();

        @KeepForSdk
        boolean requiresSignIn();

        @KeepForSdk
        boolean requiresGooglePlayServices();

        @KeepForSdk
        void setAccountAccessorCallback(@NonNull BaseClient.ConnectionCallbacks connectionCallbacks);

        @KeepForSdk
        void setOnConnectionFailedListener(
                @NonNull BaseClient.OnConnectionFailedListener onConnectionFailedListener);
    }

    /**
     * Builder class for building {@link Client} instances from an {@link Api}.
     *
     * @param <T> an implementation of {@link Client}.
     * @param <O> An Options specification.
     */
    @KeepForSdk
    @VisibleForTesting

    public abstract static class ClientBuilder<T extends Client, O>
            extends BaseClientBuilder<T, O> {
        /**
         * Deprecated method for creating a {@link Client} instance; delegates to
         * {@link #buildClientForResult}.
         *
         * @param context        The {@link Context} with which to interact with other android system APIs.
         * @param looper         The {@link Looper} instance which dispatches asynchronous callbacks.
         * @param clientSettings The {@link ClientSettings} instance for the client.
         * @param options        The object that the client can use to configure itself for the API.
         */
        @Deprecated
        @NonNull
        @KeepForSdk
        public T buildClient(@NonNull Context context, @NonNull Looper looper,
                             @NonNull ClientSettings clientSettings, @NonNull O options,
                             @NonNull ApiClient.ConnectedCallback callbacks,
                             @NonNull ApiClient.ConnectionFailedCallback connectionCallbacks) {
            // Forwards unchanged, so subclasses need only override buildClientForResult. This
            // compiles only while the older callback types stay assignable to the newer listener
            // types.
            return buildClientForResult(context, looper, clientSettings, options, callbacks,
                    connectionCallbacks);
        }

        /**
         * Returns a new {@link Client} object for a given {@link Api}. Must be implemented by
         * subclasses.
         *
         * @param context        The {@link Context} with which to interact with other android system APIs.
         * @param looper         The {@link Looper} instance which dispatches asynchronous callbacks.
         * @param clientSettings The {@link ClientSettings} instance for the client.
         * @param options        The object that the client can use to configure itself for the API.
         */
        @NonNull
        @KeepForSdk
        public T buildClientForResult(@NonNull Context context, @NonNull Looper looper,
                                      @NonNull ClientSettings clientSettings, @NonNull O options,
                                      @NonNull final ClientCallbacks.ConnectedListener connectedListener,
                                      @NonNull final ClientCallbacks.ConnectionFailedListener connectionFailedListener) {
            // Throws by default, so a builder that overrides neither build method fails on first
            // use instead of returning null.
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }

    /**
     * Base builder class for building {@link AnyClient} instances from an {@link Api}.
     * @param <T> an implementation of either {@link Client} or {@link AnyClient}.
     * @param <O> An Options specification.
     */
    @KeepForSdk
    @VisibleForTesting

    public abstract static class BaseClientBuilder<T extends AnyClient, O> {

        /**
         * Returns the priority of this builder; {@link #PRIORITY_MAX} by default.
         */
        @KeepForSdk
        public int getPriority() {
            // Integer.MAX_VALUE, so a builder that does not override this ranks above PRIORITY_ONE
            // and PRIORITY_TWO.
            return BaseClientBuilder.PRIORITY_MAX;
        }

        /**
         * Returns the implied scopes for the given {@code options}; an empty list by default.
         *
         * @param options The options for this API.
         */
        @NonNull
        @KeepForSdk
        public List<Scope> getImpliedScopes(@Nullable O options) {
            // The empty list is immutable, so callers must copy it before adding scopes.
            return Collections.emptyList();
        }

        /**
         * Priority constant for Api builder class: priority level one.
         */
        @KeepForSdk
        public static final int PRIORITY_ONE = 1;

        /**
         * Priority constant for Api builder class: priority level two.
         */
        @KeepForSdk
        public static final int PRIORITY_TWO = 2;

        /**
         * Priority constant for Api builder class: priority max.
         */
        @KeepForSdk
        public static final int PRIORITY_MAX = Integer.MAX_VALUE;
    }

    /**
     * Key identifying a client of type {@code C}.
     *
     * @param <C> A {@link AnyClient} that can be returned as a client for this API.
     */
    @KeepForSdk
    public static class AnyClientKey<C extends AnyClient> {
    }

    /**
     * Key identifying a {@link Client} of type {@code C}.
     *
     * @param <C> A {@link Client} that can be returned as a client for this API.
     */
    @KeepForSdk
    @VisibleForTesting
    public static final class ClientKey<C extends Client> extends AnyClientKey<C> {
    }

    /**
     * Creates an {@code Api}.
     *
     * @param name          A name that identifies an Api to the client.
     * @param clientBuilder A ClientBuilder implementation that builds the clients.
     * @param clientKey     The key of the clients of this Api.
     */
    @KeepForSdk
    public <C extends Client> Api(@NonNull String name,
                                  @NonNull ClientBuilder<C, O> clientBuilder,
                                  @NonNull ClientKey<C> clientKey) {

        // Only the builder and key are checked. A null for either throws before any field is
        // assigned, while a null name is stored as given.
        Preconditions.checkNotNull(clientBuilder, "Cannot construct an Api with a null ClientBuilder");
        Preconditions.checkNotNull(clientKey, "Cannot construct an Api with a null ClientKey");
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;

    }

    /**
     * Returns the {@link ClientBuilder} of this {@code Api}.
     */
    @NonNull
    public final ClientBuilder<?, O> getClientBuilder() {
        return clientBuilder;
    }

    /**
     * Returns the {@link AnyClientKey} for this {@code Api}.
     */
    @NonNull
    public final AnyClientKey<?> getClientKey() {
        // Returns the same instance on every call. AnyClientKey defines no equals, so keys compare
        // by identity.
        return clientKey;
    }

    /**
     * Returns the builder of this {@code Api} as a {@link BaseClientBuilder}.
     */
    @NonNull
    public final BaseClientBuilder<?, O> getBaseClientBuilder() {
        // Same object as getClientBuilder, seen through its base type.
        return clientBuilder;
    }

    /**
     * Returns the name of this {@link Api}.
     *
     * @return the name of this {@link Api}.
     */
    @NonNull
    public final String getName() {
        return name;
    }
}
