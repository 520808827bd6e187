package app.launcher;

import java.util.ArrayList;

/**
 * Whether the user has pro, and the listeners told when that changes.
 */
public final class ProManager {
    public final ArrayList<Object> listeners = new ArrayList<>();
    public boolean pro;

    public ProManager(boolean pro) {
        this.pro = pro;
    }

    public boolean isPro() {
        return pro;
    }
}
