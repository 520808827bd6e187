/*
 * A click handler for a sheet row: it dismisses the sheet through the view model's dialog manager,
 * then starts SettingsActivity from the tapped view's context.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.settings.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The home widget sheet's settings row (WidgetSettingsPage, outside the home mode): closes the sheet, opens the settings. */
public final class SettingsButtonHandler implements Function1 {
    public final OnboardingViewModel viewModel;
    public final SheetBuilder sheet;
    public final int kind;

    public SettingsButtonHandler(OnboardingViewModel viewModel, SheetBuilder sheet, int kind) {
        this.viewModel = viewModel;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object row) {
        DialogController.dismissDialog(viewModel.dialogManager, sheet.host, false, null, 4);
        Context context = ((View) row).getContext();
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed even when the row's context isn't an
        // activity.
        context.startActivity(new Intent(context, SettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
