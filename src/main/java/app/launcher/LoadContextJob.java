package app.launcher;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import launcher.PackageInfoBase;

/**
 * The icon of PromptAction's morning-mode app prompt: the app item's icon, loaded with the
 * dialog's context (PackageInfoBase.loadIcon, suspending while it loads).
 */
public final class LoadContextJob implements Function2<Object, Object, Object> {
    public final PackageInfoBase item;
    public final Continuation completion;

    public LoadContextJob(PackageInfoBase item, Continuation completion) {
        this.item = item;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object context, Object completion) {
        return this.item.loadIcon((Context) context, (Continuation) completion);
    }
}
