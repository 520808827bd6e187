/*
 * Search suggestion row for a quick-search shortcut. It binds through the superclass directly when
 * the shortcut's plain label equals the current query text, and otherwise hands binding to a
 * BindTask launched on its item scope. The task can return to the default binding through
 * invokeSuperBindItem.
 */
package app.launcher;

import android.content.Context;
import android.view.View;

public final class QuickSearchItem extends SearchSuggestionItem {
    public final SearchState launcher;
    public final ShortcutItem itemInfo;
    public final ActionConstants iconSettings;
    public final CoroutineScopeHolder itemScope;

    public QuickSearchItem(SearchState launcher, ShortcutItem itemInfo, int type, Context context, ActionConstants iconSettings, CoroutineScopeHolder itemScope) {
        super(context, itemInfo, type);
        this.launcher = launcher;
        this.itemInfo = itemInfo;
        this.iconSettings = iconSettings;
        this.itemScope = itemScope;

        // Construction fails with IllegalArgumentException for any shortcut whose type is not
        // "quickSearch", so every instance wraps a quick-search shortcut.
        String shortcutType = itemInfo.shortcut.type;
        if (!CoroutineUtils.areEqual(shortcutType, "quickSearch")) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public final void onBind(ItemInfo itemInfo, ItemClickData itemClickData, View view) {
        // The label comes from the item given to the constructor, not from the onBind parameter;
        // e.g. label "weather" with query "weather" binds at once, while query "wea" starts the
        // task.
        String plainLabel = this.itemInfo.shortcut.plainLabel;
        String queryText = launcher.queryText;

        if (CoroutineUtils.areEqual(plainLabel, queryText)) {
            super.onBind(itemInfo, itemClickData, view);
        } else {
            BindTask task = new BindTask(itemInfo, view, this, itemClickData, null);
            CoroutineUtils.launch(itemScope, null, task, 3);
        }
    }

    // Lets the bind task fall back to the default binding of the superclass.
    public static final void invokeSuperBindItem(QuickSearchItem item, ItemInfo itemInfo, ItemClickData itemClickData, View view) {
        item.superBindItem(itemInfo, itemClickData, view);
    }

    /**
     * Calls super.onBind rather than onBind, so binding from the task skips the label check above
     * and cannot launch another task.
     */
    private void superBindItem(ItemInfo itemInfo, ItemClickData itemClickData, View view) {
        super.onBind(itemInfo, itemClickData, view);
    }
}
