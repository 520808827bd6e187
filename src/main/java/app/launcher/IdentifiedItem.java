/*
 * A base list item whose identity is its integer typeId. isSameItem, equals, hashCode and
 * compareTo all look only at that id, while isSameContent defers to matches, which returns true
 * unless a subclass overrides it.
 */
package app.launcher;

public abstract class IdentifiedItem implements DiffableItem {

    public boolean changed;

    public final int typeId;

    @Override
    public final boolean isSameItem(Object object) {
        // The argument is cast, so an object that is not an IdentifiedItem throws
        // ClassCastException.
        return this.typeId == ((IdentifiedItem) object).typeId;
    }

    @Override
    public final int compareTo(Object object) {
        // The result is the difference of the ids: for ids 3 and 7 it is -4, so lower ids sort
        // first.
        return this.typeId - ((IdentifiedItem) object).typeId;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof IdentifiedItem)) {
                return false;
            }
            return this.typeId == ((IdentifiedItem) object).typeId;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.typeId;
    }

    public IdentifiedItem(int id) {
        this.typeId = id;
    }

    public boolean matches(IdentifiedItem item) {
        return true;
    }

    @Override
    public boolean isSameContent(Object object) {
        return matches((IdentifiedItem) object);
    }

}
