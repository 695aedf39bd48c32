/*
 * Holds fixed settings for an API client: account, base scopes, extra scopes per API, client id,
 * view, package name, class name and sign-in options. The constructor stores these and computes
 * once the union of the base scopes with the scopes of every API. getScopesForApi builds the union
 * for a single API when it is called. The nested builder collects the account, scopes, package
 * name and class name, and builds settings with no per-API scopes, client id 0 and no view. The
 * session id is the only field that can change after construction.
 */
package app.auth.options;

import android.accounts.Account;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import app.api.result.Api;
import app.api.result.ApiClient;
import com.google.android.gms.signin.SignInOptions;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.util.VisibleForTesting;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import androidx.collection.ArraySet;

@KeepForSdk
@VisibleForTesting
public final class ClientSettings {

    private final SignInOptions signInOptions;
    /**
     * Unmodifiable snapshot taken in the constructor; it does not follow later changes to the
     * per-API map.
     */
    private final Set<Scope> allScopes;
    /**
     * Never null after construction, because a null argument becomes an empty map; the caller's
     * map is stored without copying.
     */
    private final Map<Api<?>, ApiScopes> apiScopes;
    @Nullable
    private final Account account;
    private final Set<Scope> scopes;
    private final int clientId;
    @Nullable
    private final View view;
    private final String packageName;
    /**
     * Stays null until setSessionId is called.
     */
    private Integer sessionId;
    private final String realClientClassName;

    @KeepForSdk
    public ClientSettings(@NonNull Account account, @NonNull Set<Scope> scopes, @NonNull Map<Api<?>,
            ApiScopes> apiScopes, int clientId, @Nullable View view, @NonNull
                                  String packageName, @NonNull String realClientClassName, @Nullable
            SignInOptions signInOptions) {
        // Delegates with forRestrictedProfile set to false; the full constructor does not store
        // that flag.
        this(account, scopes, apiScopes, clientId, view, packageName, realClientClassName, signInOptions, false);
    }

    @NonNull
    @KeepForSdk
    public static ClientSettings createDefault(@NonNull Context context) {
        return new ApiClient.Builder(context).buildClientSettings();
    }

    @NonNull
    @KeepForSdk
    public final Set<Scope> getScopesForApi(@NonNull Api<?> api) {
        ApiScopes apiScopes = this.apiScopes.get(api);
        // A missing entry or an empty entry both fall back to the base scopes, returning the
        // stored unmodifiable set itself.
        boolean b = apiScopes == null || apiScopes.scopes.isEmpty();
        if (b) {
            return this.scopes;
        } else {
            // Builds a fresh set on each call, for example base {a} plus API {b} gives {a, b}, so
            // changing the result never affects these settings.
            HashSet combinedScopes = new HashSet(this.scopes);
            combinedScopes.addAll(apiScopes.scopes);
            return combinedScopes;
        }
    }

    @androidx.annotation.Nullable
    @KeepForSdk
    @Deprecated
    public final String getAccountName() {
        return this.account != null ? this.account.name : null;
    }

    @NonNull
    @KeepForSdk
    public final Account getAccountOrDefault() {
        // Builds a new placeholder account on each call when none was given, so the return value
        // is never null.
        return this.account != null ? this.account : new Account("<<default account>>", "com.google");
    }

    public ClientSettings(@Nullable Account account, @NonNull Set<Scope> scopes, @NonNull Map<Api<?>, ApiScopes>
            apiScopes, int clientId, @Nullable View view, @NonNull String packageName, @NonNull String
                                  realClientClassName, @Nullable SignInOptions signInOptions, boolean forRestrictedProfile) {
        this.account = account;
        // A null argument becomes an empty set; otherwise this is an unmodifiable view, so later
        // changes to the caller's set still show through it.
        this.scopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        this.apiScopes = apiScopes == null ? Collections.emptyMap() : apiScopes;
        this.view = view;
        this.clientId = clientId;
        this.packageName = packageName;
        this.realClientClassName = realClientClassName;
        // Null sign-in options are replaced by SignInOptions.DEFAULT, so the getter never returns
        // null.
        this.signInOptions = signInOptions == null ? SignInOptions.DEFAULT : signInOptions;
        // Union of the base scopes and the extra scopes of every API.
        HashSet combinedScopes = new HashSet(this.scopes);
        Iterator iterator = this.apiScopes.values().iterator();
        while (iterator.hasNext()) {
            ApiScopes apiScope = (ApiScopes) iterator.next();
            combinedScopes.addAll(apiScope.scopes);
        }
        // For example, base {a} with APIs holding {b} and {a, c} gives {a, b, c}, because
        // duplicates collapse in the set.
        this.allScopes = Collections.unmodifiableSet(combinedScopes);
    }

    public final void setSessionId(@NonNull Integer sessionId) {
        this.sessionId = sessionId;
    }

    @androidx.annotation.Nullable
    public final Integer getSessionId() {
        return this.sessionId;
    }

    @NonNull
    public final Map<Api<?>, ApiScopes> getApiScopes() {
        return this.apiScopes;
    }

    @androidx.annotation.Nullable
    @KeepForSdk
    public final Account getAccount() {
        return this.account;
    }

    @KeepForSdk
    public final int getClientId() {
        return this.clientId;
    }

    @androidx.annotation.Nullable
    @KeepForSdk
    public final View getView() {
        return this.view;
    }

    @NonNull
    @KeepForSdk
    public final Set<Scope> getScopes() {
        return this.scopes;
    }

    @NonNull
    @KeepForSdk
    public final String getPackageName() {
        return this.packageName;
    }

    @androidx.annotation.Nullable
    public final String getRealClientClassName() {
        return this.realClientClassName;
    }

    @NonNull
    @KeepForSdk
    public final Set<Scope> getAllScopes() {
        return this.allScopes;
    }

    @NonNull
    public final SignInOptions getSignInOptions() {
        return this.signInOptions;
    }

    @KeepForSdk
    public final static class ClientSettingsBuilder {

        @Nullable
        private Account account;
        /**
         * Stays null until addScopes is called; build then passes null, which the constructor
         * turns into an empty set.
         */
        private ArraySet<Scope> scopes;
        private String packageName;
        private String realClientClassName;
        private SignInOptions signInOptions = SignInOptions.DEFAULT;

        @NonNull
        @KeepForSdk
        public final ClientSettings build() {
            // Passes no per-API scopes, so the built settings have allScopes equal to their base
            // scopes.
            return new ClientSettings(this.account, this.scopes, null, 0, null, this.packageName,
                    this.realClientClassName, this.signInOptions, false);

        }

        @NonNull
        public final ClientSettingsBuilder addScopes(@NonNull Collection<Scope> scopes) {
            // Creates the set on first use; repeated scopes are stored only once.
            if (this.scopes == null) {
                this.scopes = new ArraySet<>();
            }

            this.scopes.addAll(scopes);
            return this;
        }

        @NonNull
        @KeepForSdk
        public final ClientSettingsBuilder setPackageName(@NonNull String packageName) {
            this.packageName = packageName;
            return this;
        }


        @NonNull
        public final ClientSettingsBuilder setRealClientClassName(@NonNull String realClientClassName) {
            this.realClientClassName = realClientClassName;
            return this;
        }

        @NonNull
        public final ClientSettingsBuilder setAccount(@Nullable Account account) {
            this.account = account;
            return this;
        }
    }
}
