package app.launcher;

/**
 * The repository of results, built by the registry over its data source.
 */
public final class ResultRepository {
    public final ResultDataSource source;

    public ResultRepository(ResultDataSource source) {
        this.source = source;
    }
}
