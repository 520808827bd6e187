/*
 * Immutable record of one zip entry's name, size, compression method, partial and end-of-archive
 * flags, and raw header bytes. Equality, hashing and text compare the header array by its contents
 * through Arrays, not by reference.
 */
package app.launcher;

import java.util.Arrays;

public final class ZipEntryInfo {
    public final byte[] headerBytes;
    public final boolean isEndOfArchive;
    public final boolean isPartial;
    public final String name;
    public final int compressionMethod;
    public final long size;


    public ZipEntryInfo(String name, long size, int compressionMethod, boolean isPartial, boolean isEndOfArchive, byte[] headerBytes) {
        super();
        this.name = name;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.isPartial = isPartial;
        this.isEndOfArchive = isEndOfArchive;
        this.headerBytes = headerBytes;
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        }

        if((o instanceof ZipEntryInfo)) {
            ZipEntryInfo other = (ZipEntryInfo)o;
            String entryName = this.name;
            // The name is compared null-safely, so two null names count as equal.
            if(entryName == null ? other.name == null : entryName.equals(other.name)) {
                // Arrays.equals compares the header bytes element by element, so separate arrays
                // with the same bytes match.
                if(this.size == other.size && this.compressionMethod == other.compressionMethod && this.isPartial == other.isPartial && this.isEndOfArchive == other.isEndOfArchive && Arrays.equals(this.headerBytes, other.headerBytes)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the same values Boolean.hashCode returns for true and false.
        int endHash = this.isEndOfArchive ? 1231 : 1237;
        int nameHash = this.name == null ? 0 : this.name.hashCode();
        // Folds the 64-bit size into an int by XORing its high and low halves; size 0x100000002
        // gives 3.
        int sizeHash = (int)(this.size ^ this.size >>> 0x20L);
        int partialHash = this.isPartial ? 1231 : 1237;

        // Mixes the fields in a fixed order (name, size, method, partial, end, header); each step
        // multiplies by 1000003 and then XORs in the next field, so changing the order changes
        // every hash.
        return (((((nameHash ^ 1000003) * 1000003 ^ sizeHash) * 1000003 ^ this.compressionMethod) * 1000003 ^ partialHash) * 1000003 ^ endHash) * 1000003 ^ Arrays.hashCode(this.headerBytes);
    }

    @Override
    public String toString() {
        String headerText = Arrays.toString(this.headerBytes);
        String entryName = this.name;
        // Pre-sizes the builder from the lengths of the name and header text plus 126;
        // String.valueOf turns a null name into "null", so the length is still defined.
        return new StringBuilder(String.valueOf(entryName).length() + 126 + String.valueOf(headerText).length()).append("ZipEntry{name=").append(entryName).append(", size=").append(this.size).append(", compressionMethod=").append(this.compressionMethod).append(", isPartial=").append(this.isPartial).append(", isEndOfArchive=").append(this.isEndOfArchive).append(", headerBytes=").append(headerText).append("}").toString();
    }
}
