/*
 * Works on list-typed fields located by a memory offset inside objects. One method merges the
 * source object's list into the target object's list, the other freezes the list in a field. Both
 * read and write the field through UnsafeAccess. Before appending, the merge replaces the target
 * list with a mutable one that has enough capacity when needed.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldMerger2 extends MemoryAccessor {
    /**
     * Gives the runtime class of the JDK's unmodifiable-list wrapper. It is used with
     * isAssignableFrom to detect lists that cannot be appended to.
     */
    public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    @Override
    public final void mergeListsAt(long offset, Object target, Object source) {
        List sourceList = (List) UnsafeAccess.getObject(offset, source);
        int sourceListSize = sourceList.size();
        List targetList = (List) UnsafeAccess.getObject(offset, target);
        List result;

        // An empty target is swapped for a fresh list sized for the source. The kind of list
        // matches the old one: a lazy list becomes a LazyArrayList, a RandomAccessList that is
        // also a SyntaxType gets a mutable copy, and anything else becomes an ArrayList.
        if (targetList.isEmpty()) {
            if (targetList instanceof LazyList) {
                targetList = new LazyArrayList(sourceListSize);
                result = targetList;
            } else if ((targetList instanceof RandomAccessList) && (targetList instanceof SyntaxType)) {
                targetList = ((SyntaxType) targetList).mutableCopyWithCapacity(sourceListSize);
                result = targetList;
            } else {
                targetList = new ArrayList(sourceListSize);
                result = targetList;
            }
            UnsafeAccess.putObject(offset, target, targetList);
        } else {
            // A non-empty target is copied into a growable list when it is unmodifiable,
            // lazy-unmodifiable, or a SyntaxType list whose isMutable flag is false. Any other
            // list is kept and appended to in place.
            Class klass = targetList.getClass();
            if (unmodifiableListClass.isAssignableFrom(klass)) {
                ArrayList list = new ArrayList<>(targetList.size() + sourceListSize);
                list.addAll(targetList);
                targetList = list;
                UnsafeAccess.putObject(offset, target, targetList);
                result = targetList;
            } else if (targetList instanceof UnmodifiableLazyList) {
                LazyArrayList list = new LazyArrayList(targetList.size() + sourceListSize);
                UnmodifiableLazyList unmodifiableLazyList = (UnmodifiableLazyList) targetList;
                list.addAll(list.size(), unmodifiableLazyList);
                targetList = list;
                UnsafeAccess.putObject(offset, target, targetList);
                result = targetList;
            } else if ((targetList instanceof RandomAccessList) && (targetList instanceof SyntaxType)) {
                SyntaxType mutableList = (SyntaxType) targetList;
                if (!((AbstractProtoList) mutableList).isMutable) {
                    targetList = mutableList.mutableCopyWithCapacity(targetList.size() + sourceListSize);
                    UnsafeAccess.putObject(offset, target, targetList);
                    result = targetList;
                } else {
                    result = targetList;
                }
            } else {
                result = targetList;
            }
        }

        int size1 = result.size();
        int size2 = sourceList.size();
        // Elements are appended only when both lists are non-empty.
        if (size1 > 0 && size2 > 0) {
            result.addAll(sourceList);
        }

        // If the target had no elements, the field receives the source list object itself rather
        // than a copy. For example, an empty target merged with [a, b] ends up pointing at the
        // source's own list.
        UnsafeAccess.putObject(offset, target, size1 > 0 ? result : sourceList);
    }

    @Override
    public final void makeImmutableListAt(long offset, Object target) {
        // A lazy list is replaced by its immutable form. An unmodifiable wrapper is left
        // untouched. A SyntaxType random-access list has its isMutable flag cleared in place
        // without writing the field. Any other list is wrapped with Collections.unmodifiableList.
        List list = (List) UnsafeAccess.getObject(offset, target);
        List list2;

        if (list instanceof LazyList) {
            list2 = ((LazyList) list).makeImmutable();
        } else {
            Class cls2 = list.getClass();
            if (unmodifiableListClass.isAssignableFrom(cls2)) {
                return;
            }
            if ((list instanceof RandomAccessList) && (list instanceof SyntaxType)) {
                SyntaxType growableList = (SyntaxType) list;
                AbstractProtoList mutableListImpl = (AbstractProtoList) growableList;
                if (mutableListImpl.isMutable) {
                    mutableListImpl.isMutable = false;
                }
                return;
            } else {
                list2 = Collections.unmodifiableList(list);
            }
        }

        UnsafeAccess.putObject(offset, target, list2);
    }
}
