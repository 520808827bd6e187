/*
 * An immutable hash set that keeps its elements twice: in insertion order in elements, for
 * iteration, size and copying, and in an open-addressed table, for lookups. contains probes the
 * table linearly from a mixed hash of the object. Iteration goes through a list view built over
 * elements on first use and then cached. hashCode returns the hash given at construction instead
 * of computing one.
 */
package app.launcher;

import java.util.Iterator;

public final class ImmutableHashSet extends ImmutableSetBase {
    public static final Object[] emptyArray = new Object[0];
    public static final ImmutableHashSet EMPTY = new ImmutableHashSet(0, 0, 0, emptyArray, emptyArray);
    public final transient Object[] elements;
    public final transient int hash;
    /**
     * Must fit the table so that h & mask always indexes inside it, as length minus one does for a
     * power-of-two table.
     */
    public final transient int mask;
    public final transient int count;
    public final transient Object[] table;

    public ImmutableHashSet(int hash, int mask, int count, Object[] elements, Object[] table) {
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.count = count;
    }

    @Override
    public final boolean contains(Object object) {
        // Null and the empty table, as in EMPTY, are never found.
        if (object != null && this.table.length != 0) {
            // linear probing from the smeared hash
            int h = (int) (Integer.rotateLeft((int) ((object.hashCode() * 3432918353L)), 15) * 461845907L);
            while (true) {
                int i = h & this.mask;
                Object[] objArr2 = this.table;
                Object obj2 = objArr2[i];
                // An empty slot ends the probe run, so the object is absent.
                if (obj2 == null) {
                    return false;
                }
                if (obj2.equals(object)) {
                    return true;
                }
                // The next slot wraps because it is masked on the next pass: with mask 7, slot 7
                // moves on to 8 & 7 = 0.
                h = i + 1;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        ImmutableList list = cachedList;
        if (list == null) {
            list = asList();
            cachedList = list;
        }
        return list.listIterator(0);
    }

    public final RegularImmutableList asList() {
        return ImmutableListBase.wrap(this.count, this.elements);
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final int length() {
        return this.count;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.count;
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
