package app.launcher;

import android.content.Intent;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * R8's merged no-argument callback; kind picks what it does with target.
 * Kind 24 (PurchaseFailedViewHolder's clock-settings link): opens the system date and time settings.
 */
public final class IndexedCallback implements Function0 {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 24:
                ((PurchaseFailedViewHolder) this.target).getHost().startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("IndexedCallback kind " + this.kind + " has no body yet");
        }
    }
}
