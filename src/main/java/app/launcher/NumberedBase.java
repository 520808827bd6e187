package app.launcher;

import java.io.Serializable;

public abstract class NumberedBase implements SizedItem, Serializable {
    public final int value;

    public NumberedBase(int i) {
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
