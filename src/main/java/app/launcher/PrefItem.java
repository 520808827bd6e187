package app.launcher;

/**
 * One row of a settings screen built by PrefBuilder (LookScreen): its key, title/summary/icon (resources, 0 when none, or a
 * summary text), the listener its click goes to, and a changed flag that notifyChanged sets so the shown row is rebound.
 */
public class PrefItem {
    public final String key;
    public int title;
    public CharSequence titleText;
    public CharSequence summary;
    public int summaryRes;
    public int icon;
    public Object onClickListener;
    public boolean changed;

    public PrefItem(String key) {
        this.key = key;
    }

    /** Marks the row as changed so the list showing it rebinds it. */
    public final void notifyChanged() {
        this.changed = true;
    }
}
