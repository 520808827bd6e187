package app.launcher;

import java.util.List;

/**
 * A repeated string field's list (protobuf's LazyStringList): makeImmutable gives the read-only
 * view a message keeps once it is frozen.
 */
public interface LazyList extends List {
    List makeImmutable();
}
