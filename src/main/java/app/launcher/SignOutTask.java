package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * The "signout" command: signs the account out, as the force-sign-out button does (IconPackPicker.notifyAsync, LaunchActionSuspend
 * mode 3 / PageStateJob).
 */
public final class SignOutTask extends DebugCommandTask {
    public SignOutTask(SecretCommandHandler handler, Continuation completion) {
        super(handler, completion);
    }

    @Override
    protected DebugCommandTask copy(Continuation completion) {
        return new SignOutTask(this.handler, completion);
    }

    @Override
    protected Object runStep() {
        IconPackPicker picker = (IconPackPicker) this.handler.getKoin().scopeRegistry.rootScope.get(null, ClassKey.of(IconPackPicker.class), null);
        return picker.notifyAsync(this);
    }
}
