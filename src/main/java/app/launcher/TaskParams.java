package app.launcher;

/**
 * What an AbstractTask is built with: the dialog manager it dismisses its dialog through and the
 * layout state (DeviceProfile) it listens to.
 */
public final class TaskParams {
    public final DialogManager context;
    public final LayoutState registry;

    public TaskParams(DialogManager context, LayoutState registry) {
        this.context = context;
        this.registry = registry;
    }
}
