package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

import kotlin.Unit;

/**
 * A calendar tile button's click (invoked with the clicked view): kinds 0 (collapse) and 1 (show appointments)
 * switch the list's view, 2 opens the Pro purchase screen, 3 creates a calendar event.
 */
public final class ItemActionFactory extends NumberedBase implements Function1 {
    public final CalendarAdapter adapter;
    public final int kind;

    public ItemActionFactory(CalendarAdapter adapter, int kind) {
        super(1);
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view) {
        Context context = ((View) view).getContext();
        switch (this.kind) {
            case 0:
            case 1:
                // Switches the calendar list between its two views and rebuilds it.
                adapter.showingAllEvents = !adapter.showingAllEvents;
                adapter.rebuildTiles();
                break;
            case 2:
                context.startActivity(new Intent(context, PurchaseProActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            default:
                // "App isn't available" where no calendar app takes a new event.
                LabelUtils.launchActivity(context, new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null);
                break;
        }
        return Unit.INSTANCE;
    }
}
