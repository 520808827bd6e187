/*
 * Fills a dialog header view with the launcher icon and name, then starts a coroutine that works
 * on the same view. When adaptive icons are supported, the icon is a layered drawable of an
 * ocean-colored background under the foreground image; otherwise it is the mipmap launcher icon.
 * The first argument must be the SimpleDialogSheet, whose root view supplies the context; the
 * second argument is the view that gets filled.
 */
package app.launcher;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LauncherIconBinder extends Lambda implements Function2 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final LauncherIconBinder INSTANCE = new LauncherIconBinder();

    public LauncherIconBinder() {
        super(2);
    }

    @Override
    public final Object invoke(Object holderObject, Object viewObject) {
        // The holder must be the SimpleDialogSheet showing the content; any other type throws here.
        DialogSheetBase viewHolder = (SimpleDialogSheet) holderObject;
        // This view must contain both icon_image_view and header_text_view, or the lookups below
        // fail.
        View view = (View) viewObject;

        Drawable drawable;

        if (FeatureFlags.supportsAdaptiveIcons) {
            DrawableHelper.prepare();
            // The color drawable goes first, so it serves as the background layer under the
            // foreground resource.
            drawable = DrawableHelper.createLayered(
                    new ColorDrawable(ColorResolver.getColor(viewHolder.rootView.getContext(), R.color.niagara_ocean)),
                    DrawableLoader.getDrawable(viewHolder.rootView.getContext(), R.drawable.ic_launcher_foreground));
        } else {
            Object colorResolver = ColorResolver.INSTANCE;
            drawable = DrawableLoader.getDrawable(viewHolder.rootView.getContext(), R.mipmap.ic_launcher);
        }
        view.<ImageView>findViewById(R.id.icon_image_view).setImageDrawable(drawable);
        view.<TextView>findViewById(R.id.header_text_view).setText(R.string.niagara_launcher);
        // Starts only after the icon and text are set, so IconLoadCallback begins with an already
        // filled header.
        CoroutineUtils.launch(viewHolder.scopeOwner, null, new IconLoadCallback(view, null), 3);
        return Unit.INSTANCE;
    }
}
