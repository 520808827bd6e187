package app.launcher;

import java.util.ArrayList;

/**
 * A protobuf-lite repeated field's list backed by an array (protobuf's ProtobufArrayList): EMPTY is the shared
 * immutable empty list a message's repeated field starts with; mutableCopyWithCapacity gives a changeable copy.
 */
public final class ProtoLists extends AbstractProtoList {
    public static final ProtoLists EMPTY = new ProtoLists(new ArrayList(0), false);

    private final ArrayList items;

    public ProtoLists(ArrayList items, boolean mutable) {
        this.items = items;
        this.isMutable = mutable;
    }

    @Override
    public SyntaxType mutableCopyWithCapacity(int capacity) {
        ArrayList copy = new ArrayList(Math.max(capacity, items.size()));
        copy.addAll(items);
        return new ProtoLists(copy, true);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, Object element) {
        ensureMutable();
        items.add(index, element);
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        ensureMutable();
        return items.set(index, element);
    }

    @Override
    public Object remove(int index) {
        ensureMutable();
        modCount++;
        return items.remove(index);
    }

    private void ensureMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
