package app.launcher;

/**
 * Abstract object-field access by offset, with a native and a merging implementation shared as
 * static instances.
 */
public abstract class MemoryAccessor {

    public static final NativeMemoryAccess nativeAccess = new NativeMemoryAccess();
    public static final ListFieldMerger safeAccess = new ListFieldMerger();

    public abstract void getObject(long offset, Object target);

    public abstract void putObject(long offset, Object target, Object source);
}
