/*
 * Holds the anchor a StaggeredGridLayoutManager lays out from: an adapter position, a pixel
 * offset, direction and validity flags, and one reference line per span. The constructor calls
 * reset, so a new instance starts with position -1 and offset Integer.MIN_VALUE, both meaning
 * unset.
 */
package app.launcher;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;

public final class AnchorInfo {
    public int position;
    public int offset;
    public boolean layoutFromEnd;
    public boolean invalidateOffsets;
    public boolean valid;
    public int[] spanReferenceLines;
    public final StaggeredGridLayoutManager layoutManager;

    public AnchorInfo(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.reset();
    }

    public final void reset() {
        this.position = -1;
        this.offset = Integer.MIN_VALUE;
        this.valid = false;
        this.layoutFromEnd = false;
        this.invalidateOffsets = false;
        // The per-span array may not exist yet; when it does, reset keeps it and marks every entry
        // -1 instead of reallocating.
        if (this.spanReferenceLines != null) {
            Arrays.fill(this.spanReferenceLines, -1);
        }
    }
}
