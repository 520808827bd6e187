package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import launcher.PackageInfoBase;

/**
 * A launcher item that runs a fixed action (QuickAction): its action id ({@code actionType}, e.g.
 * 90 the coin flip, 4 the Google button), its icon resource, and whether it is kept and pinned.
 * Built as R8 left QuickAction's call: (deps, position, label, icon res, icon uri, kind, action id,
 * persistent, pinned, key, default mask); a null icon uri is "" and the item id is (action id, 6),
 * which the app model resolves to the action again (findItem, type 6).
 */
public abstract class ActionItem extends PackageInfoBase {
    public final int actionType;
    public final int iconRes;
    public final Object kind;
    public final boolean persistent;
    public final boolean pinned;

    public ActionItem(DatabaseDependencies deps, int position, String label, int iconRes, String iconUri, Object kind, int actionType, boolean persistent, boolean pinned, PackageKey key, int mask) {
        super(key, new ItemId(actionType, 6), label, iconUri == null ? "" : iconUri, position, deps.container, 0, deps.itemParams);
        this.actionType = actionType;
        this.iconRes = iconRes;
        this.kind = kind;
        this.persistent = persistent;
        this.pinned = pinned;
    }

    /** A kept action item is stored in the feeds it is put in (the round button's tap and swipe-up, the favourites). */
    @Override
    public boolean isPersistable() {
        return this.persistent;
    }

    /** Whether the user may remove the item. */
    public abstract boolean isRemovable();

    /** Runs the item's action for a tap on view (listCallbacks: the AppActionHandler the tap came through). */
    public abstract void performAction(ItemInfo listCallbacks, View view, LayoutItem layoutItem, Bundle bundle);

    /** Loads what the item shows (suspending; the continuation is the caller's). */
    public abstract Object loadContent(AnalyticsSettings settings, SuspendingContinuation2 continuation);

    /** The item's icon is its icon resource. */
    @Override
    public Drawable createIcon(Context context) {
        return ContextCompat.getDrawable(context, this.iconRes);
    }

    /** Opening an action item runs its action (params: the row it was opened from). */
    @Override
    public void bindView(ItemInfo sender, View v, ViewOptions params, Bundle bundle) {
        performAction(sender, v, (LayoutItem) params, bundle);
    }
}
