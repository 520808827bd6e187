package app.launcher;

/**
 * A type identified by the fixed value its subclass passes (FixedSixType passes 6).
 */
public class TypeBase {
    public final int type;

    public TypeBase(int type) {
        this.type = type;
    }
}
