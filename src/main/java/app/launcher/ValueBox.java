/*
 * Wraps a single value, possibly null, with equality and hash taken from that value. toString
 * shows a ClosedMarker value as-is and anything else as Value(...).
 */
package app.launcher;

public final class ValueBox {
    public static final ValueBoxCompanion companion = new ValueBoxCompanion();
    public final Object value;

    public final boolean equals(Object obj) {
        return (obj instanceof ValueBox) && CoroutineUtils.areEqual(this.value, ((ValueBox) obj).value);
    }

    public final int hashCode() {
        Object obj = this.value;
        // A null value hashes to 0.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    public final String toString() {
        Object obj = this.value;
        if (obj instanceof ClosedMarker) {
            return obj.toString();
        }
        return "Value(" + obj + ")";
    }

    public ValueBox(Object obj) {
        this.value = obj;
    }
}
