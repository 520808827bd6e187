/*
 * Holds one HashMap that callers fill and read directly.
 */
package app.launcher;

import android.util.SparseIntArray;

import java.util.HashMap;

public final class LookupTable {

    public final HashMap map;

    public LookupTable() {
        new SparseIntArray();
        this.map = new HashMap();
    }
}
