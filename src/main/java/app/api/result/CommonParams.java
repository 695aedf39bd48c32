package app.api.result;

/** A transform from one call's result to another's. */
public abstract class CommonParams<R extends Result2, S extends Result2> {
}
