/*
 * Continuation used while PackageInfoBase.loadIcon is suspended. It keeps the item whose icon is
 * loading. When resumed, it stores the result, sets the top bit of label and calls loadIcon again
 * with itself so the call continues.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import launcher.PackageInfoBase;

public final class LoadIconContinuation extends ContinuationImpl {
    public int label;
    public final PackageInfoBase outer;
    public Object result;
    public PackageInfoBase receiver;

    public LoadIconContinuation(PackageInfoBase launcherItem, Continuation continuation) {
        super(continuation);
        this.outer = launcherItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadIcon(null, this);
    }
}
