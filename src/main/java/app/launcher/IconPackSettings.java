/*
 * Builds the icon pack chooser when invoked with a SheetBuilder, adding rows in a fixed
 * top-to-bottom order and returning Unit. The row for the current pack (item) is shown marked when
 * present. The "none" row is marked when iconPackState holds null, and every other pack is listed
 * unmarked. Each row action is a lambda bound to host. The shared iconPackState and the fallback
 * screen are also handed to the listener set last.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;

import dralalio.launcher.R;

import java.util.Iterator;
import java.util.List;

import launcher.IconLoader;

/**
 * Fills the icon pack chooser sheet: the current pack, "none", the other installed packs
 * and the entries for more packs, individual icon editing and the icon assistant.
 */
public final class IconPackSettings extends NumberedBase implements Function1 {

    public final IconLoader host;
    public final List iconPacks;
    public final IconPackInfo item;
    /**
     * Number of icons reported as missing; it decides where the edit-icons row appears.
     */
    public final int count;
    public final ScreenHost fallback;
    public final Ref.ObjectRef iconPackState;

    public IconPackSettings(IconLoader iconLoader, IconPackInfo iconPackInfo, int count, Ref.ObjectRef iconPackState, List iconPacks, ScreenHost iconAssistantSettingsScreen) {
        super(1);
        this.host = iconLoader;
        this.item = iconPackInfo;
        this.count = count;
        this.iconPackState = iconPackState;
        this.iconPacks = iconPacks;
        this.fallback = iconAssistantSettingsScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        SheetBuilder sheetBuilder = (SheetBuilder) obj;
        sheetBuilder.setTitle(sheetBuilder.getString(R.string.pref_icon_pack));
        // Read before any row is built and passed to the icon assistant row at the bottom.
        boolean flag = this.host.mutex.enabled;
        if (this.item != null) {
            DialogController.showSimpleDialog(sheetBuilder, new IconPackRow(this.item), this.item.getLabel(), null, new SelectIconPackLambda(this.host, this.item, null, 0), null, true, false, 84);
            // Example: count 3 adds a warning row here with the plural missing-icons text and
            // skips the plain edit row further down. With count 0 only the plain row at the bottom
            // appears, and when item is null this warning row is never added.
            if (this.count > 0) {
                DialogController.showItemsDialog(sheetBuilder, DialogIcon.WARNING, sheetBuilder.getString(R.string.edit_icons_individually), sheetBuilder.context.getResources().getQuantityString(R.plurals.replace_missing_icons, this.count, Integer.valueOf(this.count)), new LoadIconLambda(1, this.host, null), new IconAssistantSettingsLambda(3, this.host, this.fallback), false, 96);
            }
            sheetBuilder.addDivider();
        }
        DialogController.showSimpleDialog(sheetBuilder, new IconPackRow(null), sheetBuilder.getString(R.string.icon_pack_none), null, new LoadIconLambda(2, this.host, null), null, this.iconPackState.element == null, false, 84);
        // A single divider separates the top rows from the pack list: it follows the current
        // pack's block when there is one, otherwise the "none" row.
        if (this.item == null) {
            sheetBuilder.addDivider();
        }
        Iterator<IconPackInfo> it = this.iconPacks.iterator();
        while (it.hasNext()) {
            IconPackInfo next = it.next();
            // the selected pack is already listed at the top
            if (!(CoroutineUtils.areEqual(next, this.item))) {
                // Other packs are added unmarked, and each pack's isHidden flag is passed through
                // to its row.
                DialogController.showSimpleDialog(sheetBuilder, new IconPackRow(next), next.getLabel(), null, new SelectIconPackLambda(this.host, next, null, 1), null, false, next.isHidden, 20);
            }
        }
        DialogController.showItemsDialog(sheetBuilder, DialogIcon.INFO, sheetBuilder.getString(R.string.dialog_title_get_more_icon_packs), null, new LoadIconLambda(3, this.host, null), new MoreIconPacksAction(this.host, 0), false, 100);
        sheetBuilder.addDivider();
        if (this.count <= 0) {
            DialogController.showItemsDialog(sheetBuilder, DialogIcon.WARNING, sheetBuilder.getString(R.string.edit_icons_individually), null, new LoadIconLambda(4, this.host, null), new IconAssistantSettingsLambda(4, this.host, this.fallback), false, 100);
        }
        DialogController.showEditDialog(sheetBuilder, DialogIcon.HELP, sheetBuilder.getString(R.string.icon_assistant), null, new LoadIconLambda(0, this.host, null), new IconLoaderAction(this.host, 4, this.fallback), flag, true, 4);
        // The listener gets the same host, shared iconPackState and fallback screen that the rows
        // use.
        sheetBuilder.listener = new CalendarFilterSaver(this.host, this.iconPackState, this.fallback, 1);
        sheetBuilder.hasMessage = true;
        return Unit.INSTANCE;
    }
}
