/*
 * Request whose id, spec and tags all come from a SnapshotBuilder.
 */
package app.launcher;

public final class ObservableCacheSnapshot extends RequestBase {

    public ObservableCacheSnapshot(SnapshotBuilder builder) {
        super(builder.id, builder.spec, builder.tags);
    }
}
