/*
 * Read-only, random-access list base whose equality, hashing, search, iteration and sublists are
 * all computed from size() and get(i); the index-based add, addAll, remove and set throw
 * UnsupportedOperationException. copyOf converts any List: an existing immutable form is reused
 * unless it reports itself partial, in which case its elements are copied into a new
 * RegularImmutableList, while other lists are copied only after a scan that rejects nulls. Every
 * empty result from copyOf and subList is the shared RegularImmutableList.EMPTY.
 */
package app.launcher;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableListBase implements List, RandomAccess {
  public static final ImmutableListIterator EMPTY_ITERATOR =
      new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

  public static ImmutableList copyOf(List list) {
    // Immutable sources skip the null scan; only a partial one is copied into its own array.
    if (list instanceof ImmutableListBase) {
      ImmutableList immutableList2 = ((ImmutableListBase)list).asImmutableList();
      boolean isPartial = immutableList2.isPartial();
      ImmutableList immutableList3 = immutableList2;
      if (isPartial) {
        Object[] array = immutableList2.toArray();
        int size = array.length;
        ImmutableList immutableList =
            (size == 0 ? RegularImmutableList.EMPTY  : new RegularImmutableList(size, array));
        immutableList3 = immutableList;
      }
      return immutableList3;
    }
    Object[] array2 = list.toArray();
    int size2 = array2.length;
    // Any null element aborts the copy with a NullPointerException whose message is built from the
    // offending index.
    for (int i = 0; i < size2; i++) {
      Object element = array2[i];
      if (element == null) {
        throw new NullPointerException(Utils.concatInt("at index ", i));
      }
    }
    return ((size2 == 0) ? RegularImmutableList.EMPTY : new RegularImmutableList(size2, array2));
  }

  @Override
  public final void add(int i, Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(int i, Collection collection) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final ImmutableList asImmutableList() {
    return this;
  }

  @Override
  public final boolean contains(Object obj) {
    return (indexOf(obj) >= 0);
  }

  @Override
  public final boolean equals(Object object) {
    boolean z;
    if (object == this) {
      return true;
    }
    if (object instanceof List) {
      List list = (List)object;
      int size = size();
      if (size == list.size()) {
        // Sizes already match here. RandomAccess lists are compared by index, others by stepping
        // both iterators together, which avoids indexed get calls on sequential lists.
        if (list instanceof RandomAccess) {
          z = true;
          for (int i = 0; i < size; i++) {
            Object asList = get(i);
            Object obj = list.get(i);
            // Matches when both are the same reference, including both null, or when equals holds.
            if (asList != obj && (asList == null || !asList.equals(obj))) {
              z = false;
              break;
            }
          }
        } else {
          ImmutableListIterator listIterator = listIterator(0);
          Iterator iterator = list.iterator();
          while (true) {
            if (!listIterator.hasNext()) {
              z = !iterator.hasNext();
              break;
            }
            if (!iterator.hasNext()) {
              z = false;
              break;
            }
            Object next = listIterator.next();
            Object next2 = iterator.next();
            z = (next == next2 || (next != null && next.equals(next2)));
            if (!z) {
              break;
            }
          }
        }
        return z;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int size = size();
    int i = 1;
    for (int i2 = 0; i2 < size; i2++) {
      // Uses the List.hashCode formula, so it agrees with other equal lists, e.g. [a] hashes to 31
      // + a.hashCode(). The elements are dereferenced directly and so must be non-null.
      i = (i * 31) + get(i2).hashCode();
    }
    return i;
  }

  @Override
  public final int indexOf(Object obj) {
    // Null is never found, consistent with copyOf refusing null elements.
    if (obj == null) {
      return -1;
    }
    int size = size();
    for (int i = 0; i < size; i++) {
      if (obj.equals(get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final Iterator iterator() {
    return listIterator(0);
  }

  @Override
  public final int lastIndexOf(Object obj) {
    if (obj == null) {
      return -1;
    }
    for (int size = size() - 1; size >= 0; size--) {
      if (obj.equals(get(size))) {
        return size;
      }
    }
    return -1;
  }

  @Override
  public final ListIterator listIterator() {
    return listIterator(0);
  }

  @Override
  public final ImmutableListIterator listIterator(int i) {
    // The start index is validated against size() first; an empty list always gets the shared
    // EMPTY_ITERATOR.
    ContinuationUtils.checkPositionIndex(i, size());
    return isEmpty() ? EMPTY_ITERATOR : new ImmutableListIterator(this, i);
  }

  @Override
  public ImmutableList subList(int i, int i2) {
    ContinuationUtils.checkPositionIndexes(i, i2, size());
    int i3 = i2 - i;
    // A full range returns this list and an empty range returns EMPTY; otherwise a view is built
    // from the start and length, e.g. subList(2, 5) on ten elements gives length 3 from index 2.
    return (i3 == size()) ? this : (i3 == 0 ? RegularImmutableList.EMPTY : new SubListView(this, i, i3));
  }

  @Override
  public int copyTo(Object[] destination) {
    int size = size();
    for (int i = 0; i < size; i++) {
      destination[i] = get(i);
    }
    return size;
  }

  @Override
  public final Object remove(int i) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object set(int i, Object e) {
    throw new UnsupportedOperationException();
  }
}
