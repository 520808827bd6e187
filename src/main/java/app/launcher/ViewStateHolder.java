package app.launcher;

/**
 * What ViewStateFactory builds from the registry's StateRepository. No file in the build looks it up yet.
 */
public final class ViewStateHolder {
    public final StateRepository repository;

    public ViewStateHolder(StateRepository repository) {
        this.repository = repository;
    }
}
