package app.launcher;

import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import dralalio.launcher.shortcut.AddItemActivity;

public final class ShortcutIconLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddItemActivity this$0;
    public final AppShortcutInfo val$iconProvider;

    public ShortcutIconLoader(AddItemActivity addItemActivity, AppShortcutInfo item, Continuation continuation) {
        super(2, continuation);
        this.this$0 = addItemActivity;
        this.val$iconProvider = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShortcutIconLoader(this.this$0, this.val$iconProvider, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.throwOnFailure(obj);
        // Runs off the calling frame; both lazy values on the activity are resolved only when this
        // body executes.
        Analytics analytics = (Analytics) this.this$0.appScope.getValue();
        AppShortcutInfo item = this.val$iconProvider;
        // The stored user serial is mapped back to a handle so the tinted icon carries that
        // profile's badge.
        UserHandle user = ((ItemHolderImpl) analytics).getUserHandle(item.getSerialNumber());
        // Icon index 0 is requested; a null icon skips tinting and the loader returns null.
        Drawable icon = item.getIcon(0);
        // the icon loader is only resolved once there is an icon to tint
        return icon == null ? null : ((HostImpl) this.this$0.widgetHost.getValue()).getOrCreateSpec().createBitmapInfo(icon, user, false);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShortcutIconLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /** The loader for one shortcut run in place (IconLoadSuspendLambda), not as a coroutine of its own. */
    public ShortcutIconLoader(AddItemActivity addItemActivity, AppShortcutInfo item) {
        this(addItemActivity, item, null);
    }

    /** The shortcut's icon rendered for its user, or null (the body never suspends); blocking, callers run it on IO. */
    public final Drawable loadIcon() {
        return (Drawable) invokeSuspend(Unit.INSTANCE);
    }
}
