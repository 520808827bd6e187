/*
 * Acts as one click listener for many views and picks its behaviour from the action code given at
 * construction. Each action casts target and payload to the types it expects, so a handler built
 * with mismatched objects fails with ClassCastException only when it is clicked. The actions open
 * calendar events and FAQ links, confirm dialogs, bind list items, toggle purchase tiles, accept
 * first-start terms and mail purchase errors to support. Any code outside 0 to 10 runs a fallback
 * for an access-denied screen.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.ui.AccessDeniedActivity;
import dralalio.launcher.util.exception.PvException;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object payload;

    public ClickHandler(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((CalendarEventTile) target).openEvent(((ViewRef) payload).view.getContext(), view);
                break;
            // The positive result is set first, so it is already in place when the launched
            // updater runs.
            case 1:
                ((SimpleDialogSheet) target).dialogResult = DialogButton.POSITIVE;
                StringUtils.launch(((SimpleDialogSheet) target).scopeOwner, null, new ViewStateUpdater(
                        (SimpleDialogSheet) target, view, (DialogHost) payload, null), 3);
                break;
            case 2:
                LayoutItem item = ((SelectableAdapter) target).getItemAt((ItemClickData) payload);
                // getItemAt can return null, and then the click does nothing.
                if (item != null) {
                     item.onBind(((SelectableAdapter) target).listener, (ItemClickData) payload, view);
                }
                break;
            // Fills the field with the payload text and selects all of it, so the next typing
            // replaces it.
            case 3:
                ((EditText) target).setText((String) payload);
                ((EditText) target).selectAll();
                break;
            case 4:
                // The enabled flag makes this branch run only on the first click; later clicks do
                // nothing.
                if (!((BooleanValue) target).enabled) {
                    ((BooleanValue) target).enabled = true;
                    DialogState state = (DialogState) ((FirstStartDialog) payload).state;
                    state.termsAccepted = true;
                    // Records acceptance three times before choosing how to continue: in memory,
                    // in stored preferences under the analytics key, and in the settings store.
                    MathUtils.storeBoolean(state.prefs.getPreferences(), "dralalio.launcher.key.ANALYTICS", true);
                    ((SettingsStore4) state.settings).setValue(true);

                    // If the background live data already holds TRUE, the terms are accepted at
                    // once; otherwise the splash fade animation is launched.
                    if (StringUtils.areEqual(state.backgroundLiveData.getValue(), Boolean.TRUE)) {
                        ((FirstStartDialog) payload).acceptTerms();
                    } else {
                        StringUtils.launch(((FirstStartDialog) payload).scope, null, new SplashFadeAnimation(
                                (FirstStartDialog) payload, null), 3);
                    }
                }
                break;
            case 5:
                int i = FaqItemViewHolder.INITIAL_STATE;
                String url = ((FaqItem) payload).url;
                // A FAQ item without a URL throws instead of opening a tab.
                if (url == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                BrowserHelper.openCustomTab(((FaqListener) target).context, url);
                break;
            case 6:
                int i2 = DefaultValues.DEFAULT_STATE;
                // Tiles are replaced, not changed in place: the host gets a copy with checked
                // flipped and every other field kept.
                PurchaseReviewTile tile = (PurchaseReviewTile) payload;
                ((HostContext) target).host.update(
                        new PurchaseReviewTile(
                                tile.id, tile.title, tile.subtitle, tile.icon,
                                !tile.checked, tile.rating, tile.ratingIcon, tile.badgeIcon
                        )
                );
                break;
            case 7:
                int i3 = DefaultValues.DEFAULT_STATE;
                PurchaseTile item2 = (PurchaseTile) payload;
                // Same toggle as action 6, except that withChecked builds the copy.
                boolean newState = !((PurchaseTile) payload).checked;
                ((HostContext) target).host.update(item2.withChecked(newState));
                break;
            case 8:
                PvException ex = (PvException) payload;
                Context context = ((PurchaseFailedViewHolder) target).getHost();
                String subject = context.getString(R.string.purchase_failed_error_mail_subject);
                // Seven format arguments fill the mail body in this order: error message, a fixed
                // version string, manufacturer, OS version, app version, account name and error
                // details.
                Object[] args = new Object[7];
                args[0] = ex.getMessage();
                args[1] = "1.9.9";
                ItemModel.Companion.getClass();
                args[2] = DeviceInfo.getCapitalizedManufacturer();
                args[3] = DeviceInfo.getOsVersion();
                args[4] = ((PurchaseFailedViewHolder) target).retryListener.getAppVersion();
                AccountInfo model = ((ModelProvider) ((PurchaseFailedViewHolder) target).fallbackText).getAccountInfo();
                // Uses "none" when there is no account info or it has no email or username.
                Object account = (model == null || model.emailOrUsername == null) ? "none" : model.emailOrUsername;
                args[5] = account;
                args[6] = ex.info.getDetails();
                String body = context.getString(R.string.purchase_failed_error_mail_text, args);
                Intent i4 = new Intent("android.intent.action.SENDTO");
                String mailAddr = context.getString(R.string.support_mail_address);
                // SENDTO with a mailto: URI limits the chooser to mail apps, and the recipient
                // goes in as an array because EXTRA_EMAIL expects one.
                i4.setData(Uri.parse("mailto:"));
                i4.putExtra("android.intent.extra.EMAIL", new String[]{mailAddr});
                i4.putExtra("android.intent.extra.SUBJECT", subject);
                i4.putExtra("android.intent.extra.TEXT", (CharSequence) body);
                LabelUtils.startIntent(context, i4, view);
                break;
            case 9:
                int pos = ((ItemClickData) target).getPosition();
                // A position of -1 is ignored rather than used as a list index.
                if (pos != -1) {
                    ((LayoutItem) ((ItemListAdapter) payload).getItems().get(pos))
                            .onBind(((ItemListAdapter) payload).getIconOptions(), (ItemClickData) target, view);
                }
                break;
            case 10:
                ((SearchDialogState) target).dismiss();
                ((ActionContextBase) payload).scheduleRetry();
                break;
            default:
                // Looks up a FallbackAction by its class key and runs it on the payload TextView.
                AccessDeniedActivity.Companion.getClass();
                ((FallbackActionImpl) (FallbackAction) ContinuationUtils.of((AccessDeniedActivity) target)
                        .get(null, ClassKey.get(FallbackAction.class), null)).invoke((TextView) payload);
                break;
        }
    }
}
