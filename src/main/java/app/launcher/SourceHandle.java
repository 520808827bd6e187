package app.launcher;

/**
 * A handle on a store's data source (the database's dataSource(), a shortcut update's source);
 * readers cast it to the DataSource they query.
 */
public interface SourceHandle {
}
