package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import java.io.IOException;

/**
 * The lock-screen workaround (USE_LOCK_SCREEN_WORKAROUND): turns the screen off by sending the power
 * key from a root shell ("input keyevent 26", as ScreenWakeCoroutine does) instead of through the
 * accessibility service; a failed command is ignored.
 */
public final class WorkaroundLockTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccessibilityContext owner;

    public WorkaroundLockTask(AccessibilityContext owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new WorkaroundLockTask(owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((WorkaroundLockTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        try {
            Runtime.getRuntime().exec(new String[]{"su", "-c", "input keyevent 26"}).waitFor();
        } catch (IOException e) {
            ErrorLogger.log(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return Unit.INSTANCE;
    }
}
