/*
 * Holds one entry's name, path, modification time, kind, level, value array and TreeMap index.
 * Only offset, flags and values can change after construction.
 */
package app.launcher;

import java.util.TreeMap;

public final class EntryRecord {
    public final String name;
    public final int kind;
    public int[] values;
    public long offset;
    public int flags;
    public final String path;
    public final long lastModified;
    public final int level;
    public final TreeMap index;

    public EntryRecord(
            String name,
            String path,
            long lastModified,
            int flags,
            int kind,
            int level,
            int[] values,
            TreeMap index
    ) {
        this.name = name;
        this.path = path;
        this.lastModified = lastModified;
        // offset is not a constructor argument and always starts at zero.
        this.offset = 0L;
        this.flags = flags;
        this.kind = kind;
        this.level = level;
        this.values = values;
        this.index = index;
    }
}
