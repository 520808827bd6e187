/*
 * Runs as a two-argument coroutine body: invoke makes a fresh copy through create, bound to the
 * caller's continuation, and runs invokeSuspend once with Unit. The body has no suspension point,
 * so it finishes inside that call and returns Unit after binding either a re-searched shortcut or
 * the row as it stands.
 */
package app.launcher;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

/**
 * Opens a quick-search row whose search was made for another query than the one now typed: asks
 * Sesame again for the current query and opens its quick search into the same app; when Sesame has
 * none, the row opens as it stands (QuickSearchItem.invokeSuperBindItem).
 */
public final class BindTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured when the lambda is built; create copies all four into each new instance, so a field
     * added here must be passed there too.
     */
    public final ItemInfo itemInfo;
    public final View view;
    public final QuickSearchItem item;
    public final ItemClickData holder;

    public BindTask(ItemInfo itemInfo, View view, QuickSearchItem item, ItemClickData holder, Continuation continuation) {
        super(2, continuation);
        this.itemInfo = itemInfo;
        this.view = view;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new BindTask(this.itemInfo, this.view, this.item, this.holder, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((BindTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any search runs.
        ResultHelper.throwOnFailure(result);
        // The row's own shortcut is used only for its package name.
        SesameShortcut own = this.item.itemInfo.shortcut;
        // Searches the text typed now, not the query the row was built for.
        SearchResults results = SesameFrontend.search(this.item.launcher.queryText, 0, 8, true, this.item.launcher, 4);
        // Only the first result from the same package whose options yield a shortcut item is
        // bound; same-package results that yield null are skipped and the loop goes on.
        for (SesameShortcut shortcut : results.quickSearchResults) {
            if (CoroutineUtils.areEqual(shortcut.packageName, own.packageName)) {
                ShortcutItem current = ((ShortcutOptions) this.item.iconSettings).getShortcutItem(shortcut);
                if (current != null) {
                    current.bindView(this.itemInfo, this.view, this.item, null);
                    return Unit.INSTANCE;
                }
            }
        }
        // Reached when nothing matches, including when the search returns no quick-search results.
        QuickSearchItem.invokeSuperBindItem(this.item, this.itemInfo, this.holder, this.view);
        return Unit.INSTANCE;
    }
}
