package app.launcher;

/**
 * One row of a settings screen built by PrefBuilder (LookScreen): its key, title/summary/icon (resources, 0 when none, or a
 * summary text), the listener its click goes to, and the rebinding of the row that shows it, which notifyChanged runs.
 */
public class PrefItem {
    public final String key;
    public int title;
    public CharSequence titleText;
    public CharSequence summary;
    public int summaryRes;
    public int icon;
    public Object onClickListener;
    /** Sets the shown row's text anew (IconCacheEntry's list sets it); null while no row shows the item. */
    public Runnable onChanged;

    public PrefItem(String key) {
        this.key = key;
    }

    /** Rebinds the row showing the item, so it shows the item's summary at once. */
    public final void notifyChanged() {
        if (this.onChanged != null) {
            this.onChanged.run();
        }
    }
}
