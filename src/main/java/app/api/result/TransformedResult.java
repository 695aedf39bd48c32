package app.api.result;

/** The result of a transform applied to a call's result. */
public abstract class TransformedResult<R extends Result2> {
}
