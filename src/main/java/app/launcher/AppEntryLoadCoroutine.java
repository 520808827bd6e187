package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * AppListLoadCoroutine's first step, run on the IO dispatcher: the item's widget group page (the feed store's group
 * for its key), or null when it has none.
 */
public final class AppEntryLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PopupWidgetController host;
    public final launcher.PackageInfoBase info;

    public AppEntryLoadCoroutine(PopupWidgetController host, launcher.PackageInfoBase info, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.info = info;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return host.loadWidgetConsent(info);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AppEntryLoadCoroutine(host, info, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppEntryLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
