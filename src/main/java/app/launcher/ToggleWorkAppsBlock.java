/*
 * A suspend lambda in class form: invoke makes a fresh instance through create and runs its body
 * at once. The body asks UserManager for the user's profiles and requests a quiet mode change on
 * each one except the calling user; a refused request ends the loop with an exception.
 */
package app.launcher;

import android.content.Context;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import dralalio.launcher.item_info.SetWorkProfileQuietModeException;

/**
 * QuickAction's "turn off/on work apps" (ids 16/17): puts every profile other than this user into
 * quiet mode (quietMode true) or takes it out (false).
 */
public final class ToggleWorkAppsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppActionHandler handler;
    public final boolean quietMode;

    public ToggleWorkAppsBlock(AppActionHandler handler, boolean quietMode, Continuation continuation) {
        super(2, continuation);
        this.handler = handler;
        this.quietMode = quietMode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleWorkAppsBlock(this.handler, this.quietMode, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.throwOnFailure(obj);
        UserManager userManager = (UserManager) this.handler.context.getSystemService(Context.USER_SERVICE);
        UserHandle self = Process.myUserHandle();
        for (UserHandle profile : userManager.getUserProfiles()) {
            // Skipping the caller's own handle keeps the personal profile out of quiet mode; with
            // no other profile the loop changes nothing.
            if (!profile.equals(self)) {
                try {
                    userManager.requestQuietModeEnabled(this.quietMode, profile);
                } catch (SecurityException e) {
                    // The SecurityException stays attached as the cause; profiles after the
                    // refused one are not requested.
                    throw new SetWorkProfileQuietModeException(1, null, e);
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps repeated invocations from sharing state.
        return ((ToggleWorkAppsBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
