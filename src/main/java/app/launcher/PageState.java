package app.launcher;

/**
 * A settings page's state (PreferenceOwner.state): the entry shown now, with the permission section it asks for, and
 * whether the page is active.
 */
public final class PageState {
    /** An entry of the page: the permission section it shows. */
    public static final class Entry {
        public final BluetoothPermissionSection section;

        public Entry(BluetoothPermissionSection section) {
            this.section = section;
        }
    }

    private final Entry current;
    public boolean active;

    public PageState(Entry current) {
        this.current = current;
    }

    public Entry getCurrent() {
        return this.current;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
