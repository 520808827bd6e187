package app.launcher;

/**
 * The registry type ResultRepository reads its results from; no caller uses a member of it yet.
 */
public interface ResultDataSource {
}
