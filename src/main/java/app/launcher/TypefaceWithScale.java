/*
 * Immutable value that pairs a Typeface with a float scale. It provides value-based equality,
 * hashing and a readable string, plus component accessors for Kotlin destructuring.
 */
package app.launcher;

import android.graphics.Typeface;

public final class TypefaceWithScale {
    public final Typeface typeface;
    public final float scale;

    public TypefaceWithScale(Typeface typeface, float scale) {
        this.typeface = typeface;
        this.scale = scale;
    }

    @Override
    public final boolean equals(Object other) {
        Typeface typography;
        if (this == other) {
            return true;
        }
        if (!(other instanceof TypefaceWithScale)) {
            return false;
        }
        TypefaceWithScale that = (TypefaceWithScale) other;

        typography = that.typeface;
        // Typefaces are compared through CoroutineUtils.areEqual before the scales are compared.
        if (!CoroutineUtils.areEqual(this.typeface, typography)) {
            return false;
        }
        // Float.compare rather than == makes NaN equal to NaN and keeps 0.0 distinct from -0.0,
        // which agrees with the floatToIntBits hash.
        if (Float.compare(this.scale, that.scale) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The typeface must be non-null here; for example, scale 1.0f adds its bit pattern
        // 0x3F800000 to 31 times the typeface hash.
        return Float.floatToIntBits(this.scale) + (this.typeface.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "TypefaceWithScaling(typeface=" + this.typeface + ", scale=" + this.scale + ")";
    }

    /** Kotlin destructuring: the typeface. */
    public final Typeface component1() {
        return this.typeface;
    }

    /** Kotlin destructuring: the scale. */
    public final float component2() {
        return this.scale;
    }
}
