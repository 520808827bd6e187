package app.launcher;

/**
 * What ViewStateFactory builds from the registry's StateRepository. Nothing looks it up.
 */
public final class ViewStateHolder {
    public final StateRepository repository;

    public ViewStateHolder(StateRepository repository) {
        this.repository = repository;
    }
}
