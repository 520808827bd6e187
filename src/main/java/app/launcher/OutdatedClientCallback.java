package app.launcher;

import android.view.View;

import kotlin.Unit;

/**
 * The outdated-client dialog's button: kind 0 (okay on the unknown-error message) only closes the
 * dialog, kind 1 (the update prompt's positive button) opens the store page through the host.
 */
public final class OutdatedClientCallback implements DialogCallback {
    public final OutdatedClientAction host;
    public final int kind;

    public OutdatedClientCallback(OutdatedClientAction host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context, Object view, Object continuation) {
        if (kind == 1) {
            host.hideView((View) view);
        }
        return Unit.INSTANCE;
    }
}
