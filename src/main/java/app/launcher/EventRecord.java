/*
 * Mutable event record holding text identifiers, an untyped payload, start, end, created and
 * updated times, an enabled flag and three bundles.
 */
package app.launcher;

import android.os.Bundle;

public final class EventRecord {
    public String source;
    public String label;
    public String kind;
    public String origin;
    public String name;
    public String tag;
    public Object payload;
    public long startTime;
    public long endTime;
    public boolean enabled;
    public long updatedAt;
    public long createdAt;
    public Bundle state;
    public Bundle extras;
    public Bundle params;
}
