package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import b.Feed;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;

import kotlin.Unit;

/**
 * A row of a settings sheet that leads on (DismissRunnable's sheets), run with the tapped row. Kind 1 (the notification
 * summary's "choose apps") opens a sheet of the installed apps: tapping one moves it into or out of the apps whose
 * notifications are batched (the feed store's hidden feed). Kind 2 (the uninstall sheet's "contact us") writes a mail to
 * the support address.
 */
public final class NavigateAction implements Function1, View.OnClickListener {
    public final OnboardingViewModel viewModel;
    public final SheetBuilder sheet;
    public final int kind;

    public NavigateAction(OnboardingViewModel viewModel, SheetBuilder sheet, int kind) {
        this.viewModel = viewModel;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view) {
        onClick((View) view);
        return Unit.INSTANCE;
    }

    @Override
    public final void onClick(View view) {
        Context context = view != null ? view.getContext() : sheet.context;
        if (kind == 1) {
            FeedStore store = (FeedStore) viewModel.feedStore;
            Feed batched = store.batchedAppsFeed;
            ((DialogManagerImpl) viewModel.dialogManager).showSheet(new kotlin.jvm.functions.Function1<SheetBuilder, Unit>() {
                @Override
                public Unit invoke(SheetBuilder apps) {
                    apps.setTitle(apps.getString(R.string.notification_summary_choose_apps));
                    for (IconPackInfo app : ((launcher.WidgetStateStore) store.registry).slots) {
                        if (app == null) {
                            continue;
                        }
                        apps.addTileWithMode(app.getItemKey(), app.getLabel(), null, null, (row, checked) -> {
                            if ((Boolean) checked) {
                                batched.addItem(app);
                            } else {
                                batched.removeItem(app);
                            }
                            return Unit.INSTANCE;
                        }, batched.containsItem(app), true);
                    }
                    return Unit.INSTANCE;
                }
            });
            return;
        }
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", context.getString(R.string.support_mail_address), null));
        ViewUtils.startActivityFromView(context, mail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), view);
    }
}
