package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import kotlin.jvm.functions.Function3;

/**
 * The text-input dialog's OK action (dialog, input layout, edit text): kind 2 = the debug menu's
 * "Add link shortcut", which asks the system to pin a shortcut that opens the typed URL. Returns
 * whether the dialog may close (false while the field is empty).
 */
public final class LinkAction implements Function3<Object, Object, Object, Object> {
    public final int kind;
    public final DiagnosticsController owner;

    public LinkAction(int kind, DiagnosticsController owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object dialog, Object inputLayout, Object editText) {
        String url = ((EditText) editText).getText().toString().trim();
        if (url.isEmpty()) {
            return Boolean.FALSE;
        }
        Context context = owner.getContext();
        Uri uri = Uri.parse(url);
        String label = uri.getHost() != null ? uri.getHost() : url;
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "link:" + url)
                .setShortLabel(label)
                .setIntent(new Intent(Intent.ACTION_VIEW, uri))
                .build();
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
        return Boolean.TRUE;
    }
}
