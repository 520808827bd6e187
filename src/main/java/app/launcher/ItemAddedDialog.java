package app.launcher;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The dialog AddItemCoroutine shows once the user accepted a pinned item: it says the item was added, with an Okay button.
 */
public final class ItemAddedDialog implements Function1<Object, Object> {
    public static final ItemAddedDialog INSTANCE = new ItemAddedDialog();

    private ItemAddedDialog() {
    }

    @Override
    public Object invoke(Object builder) {
        DialogBuilder dialog = (DialogBuilder) builder;
        dialog.setTitle(dialog.getString(R.string.item_added_dialog_title));
        DialogController.configureDialog(dialog, dialog.getString(R.string.button_okay), null, false, false, false, null, 62);
        return Unit.INSTANCE;
    }
}
