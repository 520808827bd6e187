package app.launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * List-field handling for any List kind (protobuf's full-runtime ListFieldSchema): read-only
 * lists are copied before merging, and lists other than protobuf lists are frozen by wrapping.
 */
public final class NativeMemoryAccess extends MemoryAccessor {
    public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final void makeImmutableListAt(long offset, Object target) {
        List list = (List) UnsafeAccess.getObject(offset, target);
        if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
            return;
        }
        if (list instanceof AbstractProtoList) {
            ((AbstractProtoList) list).isMutable = false;
            return;
        }
        UnsafeAccess.putObject(offset, target, Collections.unmodifiableList(list));
    }

    @Override
    public final void mergeListsAt(long offset, Object target, Object source) {
        List sourceList = (List) UnsafeAccess.getObject(offset, source);
        List targetList = (List) UnsafeAccess.getObject(offset, target);
        int sourceSize = sourceList.size();
        if (!targetList.isEmpty() && sourceSize > 0) {
            if (targetList instanceof AbstractProtoList) {
                if (!((AbstractProtoList) targetList).isMutable) {
                    targetList = ((SyntaxType) targetList).mutableCopyWithCapacity(targetList.size() + sourceSize);
                }
            } else if (unmodifiableListClass.isAssignableFrom(targetList.getClass())) {
                ArrayList copy = new ArrayList(targetList.size() + sourceSize);
                copy.addAll(targetList);
                targetList = copy;
            }
            targetList.addAll(sourceList);
        }
        // An empty target takes the source list itself.
        UnsafeAccess.putObject(offset, target, targetList.isEmpty() ? sourceList : targetList);
    }
}
