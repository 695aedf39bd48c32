package app.api.result;

/** Options of a batch (none are set). */
public final class BatchOptions {
}
