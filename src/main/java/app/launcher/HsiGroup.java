package app.launcher;

/**
 * A group of home items as the app repository reports it: its section (0 = the home screen) and
 * its type (5 = the widget group, 6 = the pinned apps, 10 = the fab's items).
 */
public class HsiGroup {
    public final int section;
    public final int type;

    public HsiGroup(int section, int type) {
        this.section = section;
        this.type = type;
    }
}
