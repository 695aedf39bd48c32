package app.api.result;

import com.google.android.gms.common.api.Result;

/** A call's result, which carries its Status. */
public interface Result2 extends Result {
}
