/*
 * Present case of OptionalValue: it wraps one value, reports isPresent as true and returns that
 * value from get. Equality, hash and text all call methods on the value, so it must not be null.
 * equals matches only another OptionalPresent whose value is equal.
 */
package app.launcher;

public final class OptionalPresent extends OptionalValue {
    public final Object value;

    public OptionalPresent(Object value) {
        super();
        this.value = value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof OptionalPresent) {
            return this.value.equals(((OptionalPresent) object).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        return StringUtils.concat("Optional.of(", this.value.toString(), ")");
    }
}
