package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A row of the "change settings" sheet for broken notifications (DispatchFunction kind 2): row 0 opens the battery
 * optimization settings, row 1 the launcher's app details (where autostart is allowed).
 */
public final class ClickAction implements Function2<Object, Object, Object> {
    public final Object owner;
    public final Context context;
    public final int index;

    public ClickAction(Object owner, Context context, int index) {
        this.owner = owner;
        this.context = context;
        this.index = index;
    }

    @Override
    public final Object invoke(Object row, Object view) {
        Intent intent = this.index == 0
                ? new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", this.context.getPackageName(), null));
        this.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
