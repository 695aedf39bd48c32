package app.api.result;

/** Names one call of a batch by its index. */
public final class ResultToken<R extends Result2> {
    public final int index;

    public ResultToken(int index) {
        this.index = index;
    }
}
