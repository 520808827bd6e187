package app.launcher;

/**
 * One emoji of the metadata NotificationDump's emoji form holds: the index-th item of its metadata list (field 6),
 * whose codepoints are the item's field 16.
 */
public final class EmojiEntry {
    public final NotificationDump repo;
    public final int index;

    public EmojiEntry(NotificationDump repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public final MetadataTable getItem() {
        MetadataTable list = (MetadataTable) repo.primary;
        int element = list.vector(6) + 4 + index * 4;
        return new MetadataTable(list.buffer, element + list.buffer.getInt(element));
    }

    public final int getCodepointCount() {
        MetadataTable item = getItem();
        int vector = item.vector(16);
        return vector != 0 ? item.buffer.getInt(vector) : 0;
    }

    public final int getCodepointAt(int i) {
        MetadataTable item = getItem();
        return item.buffer.getInt(item.vector(16) + 4 + i * 4);
    }
}
