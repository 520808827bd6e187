/*
 * An Iterable over a typed array: all construction is handed to TypedArrayBase, and each
 * iterator() call builds a new ArrayIterator over this object.
 */
package app.launcher;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ArrayIterable extends TypedArrayBase implements Iterable, KMappedMarker {
	public ArrayIterable(Class kclass, ArrayTypeInfo type) {
		super(kclass, type);
	}

	@Override
	public final Iterator iterator() {
        return new ArrayIterator(this);
    }
}
