package app.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.util.SwitchCaseException;

/**
 * R8's merged click listener: the kind picks the action and the target is what it acts on.
 * Kind 6: the purchase error view's learn-more action (target: its StateMessageSheet), which opens
 * Google Play services' page in the store, or on the web when no store app takes it.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public static final String PLAY_SERVICES_PACKAGE = "com.google.android.gms";

    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 6: {
                Context context = ((StateMessageSheet) this.target).context;
                Intent store = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + PLAY_SERVICES_PACKAGE))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(store);
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + PLAY_SERVICES_PACKAGE))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return;
            }
            default:
                throw new SwitchCaseException(this.kind);
        }
    }
}
