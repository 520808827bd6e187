package app.launcher;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import launcher.IconLoader;

/**
 * The icon of an icon pack's row in the pack sheets (TileBinder: tile view, context, continuation):
 * the pack's icon as IconLoader draws it. Kind 0 is the selected pack's row, 1 another installed pack
 * (IconPackSettings), 2 a pack in the icon picker (SettingsActionHandler); all load the same icon.
 */
public final class SelectIconPackLambda implements Function3<Object, Object, Object, Object> {
    public final IconLoader host;
    public final IconPackInfo item;
    public final int kind;

    public SelectIconPackLambda(IconLoader host, IconPackInfo item, Continuation completion, int kind) {
        this.host = host;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object tileView, Object context, Object completion) {
        return IconLoader.loadIconAsync(host, (Context) context, item.getUser().packageName, (Continuation) completion);
    }
}
