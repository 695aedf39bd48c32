/*
 * Defines a listener interface whose only callback, onCancelled, takes no arguments.
 */
package app.api.result;

import com.google.android.gms.common.annotation.KeepForSdk;

@KeepForSdk
public interface ResultListener
{
	@KeepForSdk
	void onCancelled();
}
