/*
 * Continuation state for LauncherPromptController.setDefaultLauncher; on resume it saves the
 * result, sets the sign bit of label and calls setDefaultLauncher again with false and this
 * object.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetDefaultLauncherSuspend extends ContinuationImpl {
    public final LauncherPromptController scope;
    public int label;
    public LauncherPromptController owner;
    public boolean tag;
    public Object result;

    public SetDefaultLauncherSuspend(LauncherPromptController launcherPromptController, Continuation continuation2) {
        super(continuation2);
        this.scope = launcherPromptController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry always passes false; the tag field is never read in this class.
        return scope.setDefaultLauncher(false, this);
    }
}
