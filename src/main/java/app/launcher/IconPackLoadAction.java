package app.launcher;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import launcher.IconLoader;
import launcher.PackageInfoBase;

/**
 * Close listener of an app's icon sheet (SettingsActionHandler kind 0; SheetBuilder.listener gets the
 * picked rows): a picked icon pack opens that pack's icons for the app (ScreenHost.startTransition).
 */
public final class IconPackLoadAction implements Function2<Object, Object, Object> {
    public final PackageInfoBase item;
    public final IconLoader loader;
    public final String currentPack;
    public final ScreenHost screen;
    public final int kind;

    public IconPackLoadAction(PackageInfoBase item, IconLoader loader, String currentPack, ScreenHost screen, int kind) {
        this.item = item;
        this.loader = loader;
        this.currentPack = currentPack;
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object holder, Object selected) {
        Object picked = selected instanceof Collection && !((Collection) selected).isEmpty()
                ? ((Collection) selected).iterator().next() : null;
        if (!(picked instanceof IconPackRow)) {
            return Unit.INSTANCE;
        }
        IconPackInfo pack = ((IconPackRow) picked).pack;
        // "No icon pack" has no icons to pick from: the app keeps its icon
        if (pack == null) {
            return Unit.INSTANCE;
        }
        String packageName = pack.getUser().packageName;
        // The pack's resources as the icon-pack service loads them (in the launcher's dark mode); none when the pack was
        // uninstalled while the sheet was open: nothing to show.
        IconPackResources resources = ((IconPackManager) this.loader.getGetContext()).loadIconPackResources(packageName);
        if (resources != null) {
            this.screen.startTransition(resources, this.item);
        }
        return Unit.INSTANCE;
    }
}
