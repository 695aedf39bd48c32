package app.auth.options;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/** The scopes one API adds to a client's settings. */
public final class ApiScopes {
    public final Set<Scope> scopes;

    public ApiScopes(Set<Scope> scopes) {
        this.scopes = scopes;
    }
}
