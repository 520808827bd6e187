/*
 * Kotlin Lambda base whose constructor number is both the lambda arity and the size reported
 * through SizedItem; toString delegates to ItemFormatter.
 */
package app.launcher;

import java.io.Serializable;

import kotlin.jvm.internal.Lambda;

public abstract class NumberedBase extends Lambda implements SizedItem, Serializable {
    public final int value;

    public NumberedBase(int i) {
        super(i);
        this.value = i;
    }

    @Override
    public final int getSize() {
        return this.value;
    }

    @Override
    public final String toString() {
        ClassKey.INSTANCE.getClass();
        return ItemFormatter.format(this);
    }
}
