package app.launcher;

import android.util.SparseArray;

/**
 * A node of the emoji lookup tree: one child per next codepoint; the node an emoji's last codepoint leads to holds it.
 */
public final class MetadataNode {
    public final SparseArray<MetadataNode> children;
    public EmojiEntry data;

    public MetadataNode(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    /** Files entry under its codepoints start..end (inclusive), making the nodes on the way. */
    public final void put(EmojiEntry entry, int start, int end) {
        int codepoint = entry.getCodepointAt(start);
        MetadataNode child = children.get(codepoint);
        if (child == null) {
            child = new MetadataNode(1);
            children.put(codepoint, child);
        }
        if (end > start) {
            child.put(entry, start + 1, end);
        } else {
            child.data = entry;
        }
    }
}
