/*
 * Read-only List whose constructor wraps the given list in Collections.unmodifiableList and whose
 * methods all forward to that wrapper. Queries such as get, size, indexOf and iteration behave
 * like the wrapped list. Mutators throw UnsupportedOperationException. The wrapper is a view, so
 * later changes to the original list show through it.
 */
package app.launcher;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class FileList implements List, RandomAccess {

    /**
     * Holds the unmodifiable view, not the caller's list. Reads go through it and writes are
     * refused by it.
     */
    public final List delegate;

    public FileList(List delegate) {
        this.delegate = Collections.unmodifiableList(delegate);
    }

    @Override
    public final void add(int index, Object element) {
        // Like every mutator here, this throws UnsupportedOperationException from the unmodifiable
        // view.
        delegate.add(index, element);
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        return delegate.addAll(index, c);
    }

    @Override
    public final Object get(int index) {
        return delegate.get(index);
    }

    @Override
    public final Object remove(int index) {
        return delegate.remove(index);
    }

    @Override
    public final Object set(int index, Object element) {
        return delegate.set(index, element);
    }

    @Override
    public final int lastIndexOf(Object o) {
        return delegate.lastIndexOf(o);
    }

    @Override
    public final Object[] toArray(Object[] a) {
        return delegate.toArray(a);
    }

    @Override
    public final boolean add(Object o) {
        return delegate.add(o);
    }

    @Override
    public final boolean remove(Object o) {
        return delegate.remove(o);
    }

    @Override
    public final void clear() {
        delegate.clear();
    }

    @Override
    public final boolean contains(Object o) {
        return delegate.contains(o);
    }

    @Override
    public final boolean equals(Object o) {
        // Equality follows List semantics, so the result is true for any list holding equal
        // elements in the same order, whatever its class.
        return delegate.equals(o);
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public final int indexOf(Object o) {
        return delegate.indexOf(o);
    }

    @Override
    public final boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Calling remove on the returned iterator throws, and the same holds for the list
        // iterators below.
        return delegate.iterator();
    }

    @Override
    public final boolean addAll(Collection c) {
        return delegate.addAll(c);
    }

    @Override
    public final boolean containsAll(Collection c) {
        return delegate.containsAll(c);
    }

    @Override
    public final ListIterator listIterator() {
        return delegate.listIterator();
    }

    @Override
    public final ListIterator listIterator(int index) {
        return delegate.listIterator(index);
    }

    @Override
    public final boolean removeAll(Collection c) {
        return delegate.removeAll(c);
    }

    @Override
    public final boolean retainAll(Collection c) {
        return delegate.retainAll(c);
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // The sublist is also unmodifiable and is backed by the same underlying list.
        return delegate.subList(fromIndex, toIndex);
    }

    @Override
    public final Object[] toArray() {
        return delegate.toArray();
    }
}
