package b;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import app.launcher.SecretCommandHandler;
import app.launcher.ViewUtils;
import kotlin.jvm.functions.Function3;

/**
 * The secret commands' text-input buttons (kind 1: the app-link test dialog): opens the typed link as an app link in
 * this app, so its deep-link handling can be tried; the dialog then closes.
 */
public final class CommandCallback implements Function3 {
    public final int kind;
    public final SecretCommandHandler handler;

    public CommandCallback(int kind, SecretCommandHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object dialog, Object inputLayout, Object editText) {
        String link = String.valueOf(((EditText) editText).getText()).trim();
        if (link.length() == 0) {
            return Boolean.FALSE;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(this.handler.context.getPackageName());
        ViewUtils.startActivity(this.handler.context, intent, null);
        return Boolean.TRUE;
    }
}
