/*
 * Represents a range of chars whose start and end are held by CharRangeBase. A start ordered after
 * its end makes the range empty.
 */
package app.launcher;

public final class CharRange extends CharRangeBase {
    
    /**
     * True when the value lies between start and end as ordered by CoroutineUtils.compare,
     * counting both ends.
     */
    public final boolean contains(char value) {
        return (CoroutineUtils.compare(this.start, value)) <= 0 && (CoroutineUtils.compare(value, this.end)) <= 0;
    }
    
    @Override
    public final boolean equals(java.lang.Object other) {
        // Every empty range equals every other empty range, whatever its bounds. Non-empty ranges
        // are equal only when both their start and end match.
        if (other instanceof CharRange) {
            boolean empty = this.isEmpty();
            if (empty && ((CharRange) other).isEmpty()) {
                return true;
            } else if (this.start != ((CharRange) other).start) {
                return false;
            } else if (this.end != ((CharRange) other).end) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Every empty range hashes to -1, which keeps hashCode consistent with equals. For
        // example, 'a'..'c' gives 97 * 31 + 99 = 3106.
        int hash = this.isEmpty() ? -1 : this.start * 31 + this.end;
        return hash;
    }
    
    public final boolean isEmpty() {
        return (CoroutineUtils.compare(this.start, this.end)) > 0;
    }
    
    @Override
    public final java.lang.String toString() {
        return this.start + ".." + this.end;
    }
    
    public CharRange(char start, char endInclusive) {
        super(start, endInclusive);
    }
    
    static {
        new CharRange((char) 1, (char) 0);
    }
}
