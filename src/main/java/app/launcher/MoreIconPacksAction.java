package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

import kotlin.Unit;

import launcher.IconLoader;

/**
 * The icon pack sheet's "get more icon packs" row: searches the store for icon packs, as ActionCoroutine kind 0 does
 * (kind 0 from the pack chooser, 1 from the app's icon sheet).
 */
public final class MoreIconPacksAction extends NumberedBase implements Function1 {
    public final IconLoader loader;
    public final int kind;

    public MoreIconPacksAction(IconLoader loader, int kind) {
        super(1);
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = obj instanceof View ? (View) obj : null;
        Context context = view != null ? view.getContext() : this.loader.getAppContext();
        String query = context.getString(R.string.pref_icon_pack);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(query) + "&c=apps"));
        ViewUtils.launchIntent(context, intent, view);
        return Unit.INSTANCE;
    }
}
