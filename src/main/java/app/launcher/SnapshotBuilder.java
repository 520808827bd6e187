package app.launcher;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Mutable id, spec and tags from which a snapshot is taken.
 */
public final class SnapshotBuilder {
    public String id;
    public String spec;
    public Set<String> tags = new LinkedHashSet<>();
}
