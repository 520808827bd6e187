package app.launcher;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import launcher.PackageInfoBase;

/**
 * A confirm dialog's setup for an item's option (kind 1: BLACKLIST_ADD, hiding the item from the app list): its
 * confirm button hides the item (the feed store's blacklist, source 0), cancel keeps it listed.
 */
public final class DialogBuilderTask extends Lambda implements Function1 {
    public final PackageInfoBase item;
    public final int kind;
    public final FeedStore feeds;

    public DialogBuilderTask(PackageInfoBase item, int kind, FeedStore feeds) {
        super(1);
        this.item = item;
        this.kind = kind;
        this.feeds = feeds;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder builder = (DialogBuilder) obj;
        if (kind != 1) {
            throw new dralalio.launcher.util.SwitchCaseException(kind);
        }
        builder.setTitle(builder.getString(R.string.app_options_app_list_blacklist_add));
        DialogController.setMessage(builder, builder.context.getString(R.string.app_options_blacklist_add_confirm, item.getLabel()), false, false, 6);
        DialogController.configureDialog(builder, builder.getString(R.string.app_options_app_list_blacklist_add), null, false, false, false,
                (DialogCallback) (context, view, continuation) -> {
                    feeds.settingsFeed.addItem(item);
                    return Unit.INSTANCE;
                }, 30);
        builder.setNegativeAction(builder.getString(R.string.button_cancel), true, null);
        return Unit.INSTANCE;
    }
}
