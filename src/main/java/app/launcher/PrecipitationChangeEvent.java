/*
 * Value object holding a span given in milliseconds, a maximum precipitation amount and a
 * three-state isHeavy flag set once in the constructor. equals, hashCode and toString use only the
 * three constructor arguments, while isHeavy follows from the amount.
 */
package app.launcher;

public final class PrecipitationChangeEvent {

    public final long startMillis;
    public final long endMillis;
    public final float maxPrecipitationAmount;
    public final Boolean isHeavy;

    public PrecipitationChangeEvent(long start, long end, float maxPrecipitation) {

        startMillis = start;
        endMillis = end;
        maxPrecipitationAmount = maxPrecipitation;

        // Below 0.1 gives false, above 0.25 gives true, and 0.1 to 0.25 inclusive gives null; e.g.
        // 0.2 is null and 0.3 is true. NaN fails both tests and also gives null.
        if (maxPrecipitation < 0.1F) {
            isHeavy = false;
        } else if (maxPrecipitation > 0.25F) {
            isHeavy = true;
        } else {
            isHeavy = null;
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrecipitationChangeEvent)) return false;
        PrecipitationChangeEvent otherEvent = (PrecipitationChangeEvent) other;

        if (startMillis != otherEvent.startMillis) return false;
        if (endMillis != otherEvent.endMillis) return false;

        // Float.compare counts NaN equal to NaN and 0.0 unequal to -0.0, in step with
        // floatToIntBits in hashCode.
        return (Float.compare(maxPrecipitationAmount, otherEvent.maxPrecipitationAmount) == 0);
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by xoring its halves; the result is (startHash * 31 +
        // endHash) * 31 + the float's bits.
        return Float.floatToIntBits(maxPrecipitationAmount) + (((int) (startMillis ^ (startMillis >>> 32))) * 31 + ((int) (endMillis ^ (endMillis >>> 32)))) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PrecipitationChangeEvent(");
        builder.append("startMillis=");
        builder.append(startMillis);
        builder.append(", ");
        builder.append("endMillis=");
        builder.append(endMillis);
        builder.append(", ");
        builder.append("maxPrecipitationAmount=");
        builder.append(maxPrecipitationAmount);
        builder.append(")");
        return builder.toString();
    }

}
