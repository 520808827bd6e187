package app.launcher;

/**
 * A two-argument callback (LauncherQueryTask kind 11 calls it with its source and no extra value).
 */
public interface PairCallback {
    Object invoke(CallbackSource source, Object extra);
}
