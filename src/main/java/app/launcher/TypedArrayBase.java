package app.launcher;

/** An array seen as elements of one class (ArrayIterable's base): the class each element is cast to and the array. */
public abstract class TypedArrayBase {
    public final Class kclass;
    public final ArrayTypeInfo type;

    public TypedArrayBase(Class kclass, ArrayTypeInfo type) {
        this.kclass = kclass;
        this.type = type;
    }

    /** The element at index, as the base's class. */
    public final Object elementAt(int index) {
        return kclass.cast(type.get(index));
    }
}
