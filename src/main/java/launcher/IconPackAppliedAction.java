package launcher;

import android.graphics.drawable.Drawable;

import app.launcher.ContinuationCoroutine;
import app.launcher.CoroutineUtils;
import app.launcher.DialogBuilder;
import app.launcher.IconPackInfo;
import app.launcher.IconPackResources;
import app.launcher.PackIconMatch;
import app.launcher.ScreenHost;
import app.launcher.SearchQueryTask;
import app.launcher.ShortcutPreviewBinder;
import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

/**
 * The dialog IconLoader.loadIcon shows when the chosen icon pack's appfilter has an icon for the item: the icon, "Use
 * icon" (stores it as the item's custom icon, as a picked search result does) and "Browse icons" (the pack's icons for
 * the item, ContinuationCoroutine kind 1).
 */
public final class IconPackAppliedAction implements Function1<Object, Object> {
    public final LoadingDialogHandle handle;
    public final IconLoader loader;
    public final IconPackResources pack;
    public final PackageInfoBase item;
    public final Drawable icon;
    public final PackIconMatch match;
    public final ScreenHost screen;

    public IconPackAppliedAction(LoadingDialogHandle handle, IconLoader loader, IconPackResources pack, PackageInfoBase item,
            Drawable icon, PackIconMatch match, ScreenHost screen) {
        this.handle = handle;
        this.loader = loader;
        this.pack = pack;
        this.item = item;
        this.icon = icon;
        this.match = match;
        this.screen = screen;
    }

    @Override
    public Object invoke(Object obj) {
        DialogBuilder builder = (DialogBuilder) obj;
        builder.setTitle(builder.getString(R.string.icon_pack_icon_found));
        // resolveIconPack matches only app items (IconPackInfo); the preview shows the pack's icon over the item's label
        if (this.icon != null && this.item instanceof IconPackInfo) {
            builder.setContentView(R.layout.dialog_content_shortcut_preview,
                    new ShortcutPreviewBinder((IconPackInfo) this.item, 2, this.icon));
        }
        builder.setButton(builder.getString(R.string.icon_pack_use_icon), false, (context, view, continuation) -> {
            String packPackage = this.match.pack.packageName;
            String drawableName = this.match.drawableName;
            CoroutineUtils.launch(this.loader.coroutineScope, null,
                    (scope, completion) -> SearchQueryTask.setCustomIcon(this.loader, this.item, packPackage, drawableName, (Continuation) completion), 3);
            return Unit.INSTANCE;
        });
        builder.setNegativeAction(builder.getString(R.string.icon_pack_browse_icons), true,
                new ContinuationCoroutine(this.screen, this.item, this.pack, null, 1));
        return Unit.INSTANCE;
    }
}
