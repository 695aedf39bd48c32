/*
 * Defines a callback contract: callers register a Listener, which later receives a Provider
 * through onAvailable once a value can be supplied.
 */
package app.crash.internal.deferred;

import androidx.annotation.NonNull;

import com.google.firebase.annotations.DeferredApi;

public interface DeferredRegistrar<T> {
   void registerListener(@NonNull Listener<T> listener);

   public interface Listener<T> {
      @DeferredApi
      void onAvailable(Provider<T> provider);
   }
}
