package app.launcher;

/**
 * The purchase screen's dependencies for one kind of banner, resolved from its scope.
 */
public final class IconConfigHolder {
    public final IconPackPicker picker;
    public final ProScope scope;

    public IconConfigHolder(IconPackPicker picker, ProScope scope) {
        this.picker = picker;
        this.scope = scope;
    }
}
