/*
 * Holds a query key and a search action string; the private constructor blocks instances.
 */
package app.actions;

import androidx.annotation.NonNull;

public class SearchActions {
    @NonNull
    public static final String QUERY = "query";
    @NonNull
    public static final String SEARCH_ACTION = "com.google.android.gms.actions.SEARCH_ACTION";

    private SearchActions() {
    }
}
