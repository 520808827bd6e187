package app.launcher;

/**
 * A posted action on {@code target} and {@code argument}, chosen by kind. Kind 15 (WidgetPageViewHolder): the
 * widget store removes a widget item whose provider is gone (DispatchTask's kind 15, outside the set, is the same post).
 */
public final class IndexedArgRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public IndexedArgRunnable(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 15:
                ((WidgetRepository) this.target).removeWidget((ResizableWidgetItem) this.argument);
                return;
            default:
                throw new IllegalStateException("IndexedArgRunnable kind " + this.kind + " has no body");
        }
    }
}
