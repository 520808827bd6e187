package app.launcher;

import java.util.ArrayList;

/**
 * Makes the home screen's items; keeps the listeners told when its items change.
 */
public final class HsiFactory {
    public final ArrayList<HsiListListener> listeners = new ArrayList<>();
}
