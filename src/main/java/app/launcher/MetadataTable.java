package app.launcher;

import java.nio.ByteBuffer;

/**
 * A table of the emoji font's flatbuffers metadata (the metadata list, or one emoji's item) at position in buffer
 * (little-endian). fieldOffset gives where a field sits, from the table's start, or 0 when the table leaves it out.
 */
public final class MetadataTable {
    public final ByteBuffer buffer;
    public final int position;

    public MetadataTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    public final int fieldOffset(int vtableOffset) {
        int vtable = position - buffer.getInt(position);
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    /** The start of the vector the field at vtableOffset refers to (its length, then its elements), or 0. */
    public final int vector(int vtableOffset) {
        int offset = fieldOffset(vtableOffset);
        if (offset == 0) {
            return 0;
        }
        int fieldPosition = offset + position;
        return buffer.getInt(fieldPosition) + fieldPosition;
    }
}
