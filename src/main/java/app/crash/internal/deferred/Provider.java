/*
 * Supplies a value of type T on demand through get, in the form handed to DeferredRegistrar
 * listeners.
 */
package app.crash.internal.deferred;

public interface Provider<T> {
   T get();
}
