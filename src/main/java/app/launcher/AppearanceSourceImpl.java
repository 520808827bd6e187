package app.launcher;

import java.util.ArrayList;

/**
 * Keeps the listeners told when the home layout changes (HomeScreen re-lays its clock and widgets
 * in onLayoutChanged).
 */
public class AppearanceSourceImpl implements AppearanceSource {
    public final ArrayList<HomeLayoutListener> listeners = new ArrayList<>();
}
