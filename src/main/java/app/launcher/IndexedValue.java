/*
 * Immutable pair of a position and a value, with value-based equality, hashing and a readable text
 * form.
 */
package app.launcher;

public final class IndexedValue {
    public final int index;
    public final Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndexedValue)) {
            return false;
        }
        IndexedValue that = (IndexedValue) other;
        if (this.index != that.index) {
            return false;
        }
        // Instances are equal only when the indexes match and the helper also reports the two
        // values as equal.
        return CoroutineUtils.areEqual(this.value, that.value);
    }

    @Override
    public final int hashCode() {
        // The hash is index*31 plus the value's hash, with null counting as 0; for example, index
        // 2 with a null value gives 62.
        int result = this.index * 31;
        Object value = this.value;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ')';
    }
}
