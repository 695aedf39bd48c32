/*
 * Holds one taxi reservation action string; the private constructor blocks instances.
 */
package app.actions;

import androidx.annotation.NonNull;

public class TaxiActions {

    @NonNull
    public static final String RESERVE_TAXI_RESERVATION = "com.google.android.gms.actions.RESERVE_TAXI_RESERVATION";

    private TaxiActions() {
    }
}
