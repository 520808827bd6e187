package app.launcher;

/**
 * Abstract list-field handling by field offset (protobuf's ListFieldSchema), with a native and a
 * merging implementation shared as static instances.
 */
public abstract class MemoryAccessor {

    public static final ListFieldMerger2 nativeAccess = new ListFieldMerger2();
    public static final ListFieldMerger safeAccess = new ListFieldMerger();

    public abstract void makeImmutableListAt(long offset, Object target);

    public abstract void mergeListsAt(long offset, Object target, Object source);
}
