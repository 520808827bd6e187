/*
 * Fills a DialogBuilder for one of two widget options chosen by the variant: 0 for the fill-screen
 * option, any other value for the replace-clock option. Each dialog sets a title and a tutorial
 * image. It adds an action button whose label offers the opposite of the current state and which
 * carries a HomeWidgetPrefsContinuation holding that state and the preferences. It also adds a
 * positive button labeled to keep the current state.
 */
package app.launcher;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import dralalio.launcher.R;

public final class WidgetOptionsDialog extends Lambda implements Function1 {
    public final int variant;
    public final boolean $enabled;
    public final SharedPreferences $prefs;

    public WidgetOptionsDialog(boolean z, SharedPreferences prefs, int i) {
        super(1);
        this.variant = i;
        this.$enabled = z;
        this.$prefs = prefs;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Both branches do the same thing; the real choice by variant is made inside showDialog.
        switch (this.variant) {
            case 0:
                showDialog((DialogBuilder) obj);
                return unit;
            default:
                showDialog((DialogBuilder) obj);
                return unit;
        }
    }

    public final void showDialog(DialogBuilder dialogBuilder) {
        int i = this.variant;
        // These labels are for the disabled state; each branch switches to the enabled labels when
        // the option is on.
        int i2 = R.string.button_keep_disabled;
        int i3 = R.string.button_enable;
        SharedPreferences sharedPreferences = this.$prefs;
        boolean z = this.$enabled;
        switch (i) {
            case 0:
                dialogBuilder.setTitle(dialogBuilder.getString(R.string.app_options_widget_fill_screen));
                dialogBuilder.setContentView(R.layout.widget_dialog_content, new TutorialImageBinder(R.drawable.widget_fill_screen_tutorial));
                DialogController.setMessage(dialogBuilder, dialogBuilder.getString(R.string.app_options_widget_fill_screen_summary), false, false, 6);
                // Example: with enabled true the action reads Disable and the positive button Keep
                // enabled; with false they read Enable and Keep disabled.
                DialogController.configureDialog(dialogBuilder, dialogBuilder.getString(z ? R.string.button_disable : R.string.button_enable), null, false, false, false, new HomeWidgetPrefsContinuation(z, sharedPreferences, null), 30);
                if (z) {
                    i2 = R.string.button_keep_enabled;
                }
                DialogController.setPositiveButton(dialogBuilder, dialogBuilder.getString(i2), null, 6);
                return;
            default:
                // Unlike variant 0, this dialog sets no summary message, and its continuation
                // takes the preferences before the state.
                dialogBuilder.setTitle(dialogBuilder.getString(R.string.widget_replace_clock));
                dialogBuilder.setContentView(R.layout.widget_dialog_content, new TutorialImageBinder(R.drawable.widget_replace_clock_tutorial));
                if (z) {
                    i3 = R.string.button_disable;
                }
                DialogController.configureDialog(dialogBuilder, dialogBuilder.getString(i3), null, false, false, false, new HomeWidgetPrefsContinuation(sharedPreferences, z, null), 30);
                if (z) {
                    i2 = R.string.button_keep_enabled;
                }
                DialogController.setPositiveButton(dialogBuilder, dialogBuilder.getString(i2), null, 6);
                return;
        }
    }
}
