/*
 * Value consumer that wraps either a one-argument function or a completion task, choosing its
 * behaviour by which constructor built it.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;

public final class SwitchConsumer implements ValueConsumer {
    public final int kind;
    public final Object target;

    public SwitchConsumer(Function1 target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        // Kind 0 passes the value to the function; kind 1 ignores it and runs the task, and any
        // non-null value fails the Void cast.
        switch (kind) {
            case 0:
                ((Function1) target).invoke(arg);
                break;
            default:
                Void ignored = (Void) arg;
                ((CompletionTask) target).run();
                break;
        }
    }

    public SwitchConsumer(CompletionTask target) {
        this.kind = 1;
        this.target = target;
    }
}
