package app.launcher;

import launcher.PackageInfoBase;

/** A request for one shown item (HsiRequestAdapter.findRequestPosition): its kind, its type, its index in the list and the item. */
public final class HsiRequest {
    public final int kind;
    public final int type;
    public final int index;
    public final PackageInfoBase item;

    public HsiRequest(int kind, int type, int index, PackageInfoBase item) {
        this.kind = kind;
        this.type = type;
        this.index = index;
        this.item = item;
    }

    @Override
    public String toString() {
        return "HsiRequest(kind=" + kind + ", type=" + type + ", index=" + index + ", item=" + item + ")";
    }
}
