package app.launcher;

import android.view.View;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The home widget sheet's clock row while the clock is swapped for a widget (WidgetSettingsPage): the switch can't
 * be used, so a tap tells why (the row's summary text).
 */
public final class ClockDisabledHandler implements Function1 {
    public final SheetBuilder sheet;
    public final int kind;

    public ClockDisabledHandler(SheetBuilder sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object row) {
        AudioStreamMapper.showToast(((View) row).getContext(), R.string.pref_show_clock_summary_disabled_by_widget, sheet.context, 4);
        return Unit.INSTANCE;
    }
}
