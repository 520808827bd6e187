package app.launcher;

/**
 * A holder of icon-pack data that lets go of it when asked (CloseAction calls it when memory runs
 * low).
 */
public interface IconPackChangeListener {
    void onChanged();
}
