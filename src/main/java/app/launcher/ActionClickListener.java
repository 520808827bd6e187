/*
 * Runs one of two actions on a click, picked by actionId: 0 opens the system date settings screen,
 * and any other id builds a support email from string resources and hands it to a mail app. Both
 * paths start their intent through ViewUtils.launchSafely with the clicked view.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

public final class ActionClickListener implements View.OnClickListener {

    public final int actionId;
    public final ActionHost host;

    public ActionClickListener(ActionHost host, int actionId) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched, so every other actionId takes the email path.
        switch (this.actionId) {
            case 0: {
                ViewUtils.launchSafely(host.activity, new Intent("android.settings.DATE_SETTINGS"), view);
                break;
            }
            default: {
                Context context = host.context;

                String subject = context.getString(R.string.membership_expired_mail_subject);
                AccountInfo accountInfo = ((BillingHost) host.billingHost).getAccountInfo();
                Object account;
                // Falls back to "none" when there is no account info or it has no email or
                // username.
                if (accountInfo == null || (account = accountInfo.emailOrUsername) == null) {
                    account = "none";
                }
                // The text is filled with the host error's message, a fixed string, the device
                // manufacturer, OS version, the host info's title and the account.
                String text = context.getString(R.string.membership_expired_mail_text,
                        host.error.getMessage(), "1.9.9", DeviceInfo.getCapitalizedManufacturer(), DeviceInfo.getOsVersion(), host.info.getTitle(), account);
                Intent intent = new Intent("android.intent.action.SENDTO");
                String[] recipient = new String[]{context.getString(R.string.support_mail_address)};

                // SENDTO with a bare mailto: URI offers only apps that handle mailto links; the
                // recipient goes in the EMAIL extra instead.
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", recipient);
                intent.putExtra("android.intent.extra.SUBJECT", subject);
                intent.putExtra("android.intent.extra.TEXT", (CharSequence) text);

                ViewUtils.launchSafely(context, intent, view);
                break;
            }
        }
    }
}
