package app.launcher;

/**
 * A loader whose work runs on an executor and answers with a Play services task (RemoteConfigLoader's
 * load and refresh).
 */
public interface AsyncLoader {
}
