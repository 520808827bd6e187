/*
 * Routes each accepted value to one of two actions picked by kind: kind 0 casts target to an
 * activity and calls its method only while CrashReporter.shouldReport is true, and any other kind
 * launches the Payload on target as a ScopeImpl.
 */
package app.launcher;

public final class DispatchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public DispatchConsumer(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // app.launcher.Consumer
    public final void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                androidx.activity.h6b39Qy1hr1ag3U5Cw activity = (androidx.activity.h6b39Qy1hr1ag3U5Cw) target;
                Boolean flag = (Boolean) obj;
                activity.getClass();
                if (CrashReporter.shouldReport()) {
                    activity.OvhJJXtYVx8xo8ex4x1n80vXSR9L();
                }
                return;
            // Any nonzero kind lands here, so target must be a ScopeImpl and obj a Payload.
            default:
                CoroutineScope scope = (CoroutineScope) target;
                Payload payload = (Payload) obj;
                ((ScopeImpl) scope).launch(payload);
                return;
        }
    }
}
