package app.launcher;

import java.util.List;
import java.util.RandomAccess;

/**
 * Marker interface for a List that also implements RandomAccess.
 */
public interface RandomAccessList extends List, RandomAccess {
}
