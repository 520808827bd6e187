package app.launcher;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The home button's icon dialog (its options' icon row): the button switches the stored icon type between the
 * launcher's icon (2) and the plain one (1, the default); keep closes the dialog.
 */
public final class FabIconDialog extends Lambda implements Function1 {
    public final AppOptionsMenu menu;
    public final boolean customIcon;
    public final int kind;

    public FabIconDialog(AppOptionsMenu menu, boolean customIcon, int kind) {
        super(1);
        this.menu = menu;
        this.customIcon = customIcon;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        DialogBuilder builder = (DialogBuilder) obj;
        builder.setTitle(builder.getString(R.string.app_option_fab_use_niagara_icon));
        DialogController.configureDialog(builder, builder.getString(customIcon ? R.string.button_disable : R.string.button_enable), null, false, false, false,
                (DialogCallback) (context, view, continuation) -> {
                    menu.preferences.edit().putInt("dralalio.launcher.key.FAB_ICON_TYPE", customIcon ? 1 : 2).apply();
                    return Unit.INSTANCE;
                }, 30);
        builder.setNegativeAction(builder.getString(customIcon ? R.string.button_keep_enabled : R.string.button_keep_disabled), true, null);
        return Unit.INSTANCE;
    }
}
