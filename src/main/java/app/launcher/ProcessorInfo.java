package app.launcher;

/**
 * The processor's work (ResultFetchContinuation runs it off the caller's thread); it may throw
 * android.database.SQLException.
 */
public interface ProcessorInfo {
    Object process();
}
