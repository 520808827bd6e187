/*
 * Holds one ItemData with its visibility, start and end times, position, key and duration, plus a
 * children list that starts empty and can be filled later. The one-argument constructor marks the
 * item visible and sets every number to -1 and the key to null.
 */
package app.launcher;

import java.util.ArrayList;

public final class ScheduledItem {
    public final ArrayList children;
    public final long duration;
    public final long endTime;
    public final ItemData item;
    public final Long key;
    public final int position;
    public final long startTime;
    public final boolean visible;

    public ScheduledItem(ItemData itemData, boolean z, long j, long j2, int i, Long l, long j3) {
        this.item = itemData;
        this.visible = z;
        this.startTime = j;
        this.endTime = j2;
        this.position = i;
        this.key = l;
        this.duration = j3;
        this.children = new ArrayList();
    }

    public ScheduledItem(ItemData itemData) {
        this(itemData, true, -1L, -1L, -1, null, -1L);
    }
}
