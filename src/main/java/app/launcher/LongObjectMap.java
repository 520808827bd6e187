/*
 * Maps long keys to objects using two parallel arrays whose first size slots stay sorted by key.
 * Lookups binary-search through SchemaDatabase.binarySearch, and a negative result is the
 * complemented insertion point. Entries holding the DELETED marker count as absent; gc compacts
 * them away whenever garbage is set. Capacity grows by rounding a byte estimate of entries times 8
 * up to the first value of the form 2^bits - 12, then dividing by 8.
 */
package app.launcher;

public final class LongObjectMap implements java.lang.Cloneable {
    /**
     * Marker stored in a value slot to mean the entry is absent. getOrDefault skips it, and gc and
     * put can drop or reuse its slot.
     */
    public static final java.lang.Object DELETED = new java.lang.Object();
    public long[] keys;
    public Object[] values;
    public int size;
    /**
     * When true, marked entries may sit among the live ones, so index-based reads must compact
     * first.
     */
    public boolean garbage;
    
    public LongObjectMap() {
        this(10);
    }
    
    /**
     * Slides each live entry left over any marked ones while keeping key order. Each vacated value
     * slot is nulled so the array does not keep the moved object reachable.
     */
    public final void gc() {
        final int n = this.size;
        final long[] keys = this.keys;
        final Object[] values = this.values;
        int size = 0;
        for (int i = 0; i < n; i++) {
            final Object o = values[i];
            if (o != DELETED) {
                if (i != size) {
                    keys[size] = keys[i];
                    values[size] = o;
                    values[i] = null;
                }
                size++;
            }
        }
        this.garbage = false;
        this.size = size;
    }
    
    @Override
    public final LongObjectMap clone() {
        try {
            final LongObjectMap longObjectMap = (LongObjectMap) super.clone();
            longObjectMap.keys = (long[]) this.keys.clone();
            longObjectMap.values = (Object[]) this.values.clone();
            return longObjectMap;
        }
        catch (final CloneNotSupportedException cause) {
            throw new AssertionError((Object) cause);
        }
    }
    
    public final void put(final long n, final Object o) {
        // An existing key just has its value overwritten, even when that value was the DELETED
        // marker.
        final int found = SchemaDatabase.binarySearch(this.keys, this.size, n);
        if (found >= 0) {
            this.values[found] = o;
        }
        else {
            int index = ~found;
            // If the insertion point holds a marked entry, its key lies between the neighbours, so
            // writing there keeps the order without shifting.
            if (index < this.size && this.values[index] == LongObjectMap.DELETED) {
                this.keys[index] = n;
                this.values[index] = o;
                return;
            }
            // Compaction moves entries, so the insertion point has to be searched again
            // afterwards.
            if (this.garbage && this.size >= this.keys.length) {
                this.gc();
                index = ~SchemaDatabase.binarySearch(this.keys, this.size, n);
            }
            if (this.size >= this.keys.length) {
                // Growth example: with size 14 and a full array, 15 * 8 = 120. This passes 116
                // (bits 7) and stops at 244 (bits 8), giving a new capacity of 30.
                int length = (this.size + 1) * 8;
                for (int bits = 4; bits < 32; bits++) {
                    final int candidate = (1 << bits) - 12;
                    if (length <= candidate) {
                        length = candidate;
                        break;
                    }
                }
                final int capacity = length / 8;
                final long[] array = new long[capacity];
                final Object[] array2 = new Object[capacity];
                final long[] keys = this.keys;
                System.arraycopy((Object) keys, 0, (Object) array, 0, keys.length);
                final Object[] values = this.values;
                System.arraycopy((Object) values, 0, (Object) array2, 0, values.length);
                this.keys = array;
                this.values = array2;
            }
            // Shifts the tail one slot to the right to open the slot at index, keeping keys
            // sorted.
            final int n6 = this.size - index;
            if (n6 != 0) {
                System.arraycopy((Object) this.keys, index, (Object) this.keys, index + 1, n6);
                System.arraycopy((Object) this.values, index, (Object) this.values, index + 1, this.size - index);
            }
            this.keys[index] = n;
            this.values[index] = o;
            ++this.size;
        }
    }
    
    /**
     * Compacts first so that n counts live entries only. Reading past size is not checked here.
     */
    public final Object valueAt(final int n) {
        if (this.garbage) {
            this.gc();
        }
        return this.values[n];
    }
    
    /**
     * Only the values are nulled. The keys are left in place and are ignored once size is 0.
     */
    public final void clear() {
        final int size = this.size;
        final Object[] values = this.values;
        for (int i = 0; i < size; ++i) {
            values[i] = null;
        }
        this.size = 0;
        this.garbage = false;
    }
    
    public final void append(final long n, final Long n2) {
        // Keys that do not exceed the current last key fall back to put, so the sorted order
        // holds. Larger keys are written straight to the end.
        if (this.size != 0 && n <= this.keys[this.size - 1]) {
            this.put(n, (Object) n2);
            return;
        }
        if (this.garbage && this.size >= this.keys.length) {
            this.gc();
        }
        final int size = this.size;
        if (size >= this.keys.length) {
            int length = (size + 1) * 8;
            for (int bits = 4; bits < 32; bits++) {
                final int candidate = (1 << bits) - 12;
                if (length <= candidate) {
                    length = candidate;
                    break;
                }
            }
            final int capacity = length / 8;
            final long[] array = new long[capacity];
            final Object[] array2 = new Object[capacity];
            final long[] keys = this.keys;
            System.arraycopy((Object) keys, 0, (Object) array, 0, keys.length);
            final Object[] values = this.values;
            System.arraycopy((Object) values, 0, (Object) array2, 0, values.length);
            this.keys = array;
            this.values = array2;
        }
        this.keys[size] = n;
        this.values[size] = n2;
        this.size = size + 1;
    }
    
    /**
     * Returns the default when the key is missing or its slot holds DELETED.
     */
    public final Object getOrDefault(final long n, final Long n2) {
        final int binarySearch = SchemaDatabase.binarySearch(this.keys, this.size, n);
        if (binarySearch >= 0 && this.values[binarySearch] != LongObjectMap.DELETED) {
            return this.values[binarySearch];
        }
        return n2;
    }
    
    @Override
    public final String toString() {
        // size() compacts first, so the empty check ignores marked entries.
        if (this.size() <= 0) {
            return "{}";
        }
        // Sizes the builder at 28 characters per entry as a first guess. StringBuilder grows
        // beyond that if needed.
        final StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; ++i) {
            Object o;
            if (i > 0) {
                sb.append(", ");
            }
            if (this.garbage) {
                this.gc();
            }
            sb.append(this.keys[i]);
            sb.append('=');
            o = this.valueAt(i);
            // A map that contains itself is printed as a label instead of recursing into its own
            // toString.
            if (o != this) {
                sb.append(o);
            }
            else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        final String string = sb.toString();
        return string;
    }
    
    public final int size() {
        if (this.garbage) {
            this.gc();
        }
        return this.size;
    }
    
    public LongObjectMap(final int n) {
        this.garbage = false;
        // A requested capacity of 0 shares SchemaDatabase's empty arrays, so the first insert
        // triggers growth.
        if (n == 0) {
            this.keys = SchemaDatabase.EMPTY_LONGS;
            this.values = SchemaDatabase.EMPTY_OBJECTS;
        }
        else {
            // Example: the default capacity of 10 gives 80. This passes 4, 20 and 52 and settles
            // on 116 (bits 7), so each array gets 14 slots.
            int length = n * 8;
            for (int bits = 4; bits < 32; bits++) {
                final int candidate = (1 << bits) - 12;
                if (length <= candidate) {
                    length = candidate;
                    break;
                }
            }
            final int capacity = length / 8;
            this.keys = new long[capacity];
            this.values = new Object[capacity];
        }
    }
}
