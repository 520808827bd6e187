package app.launcher;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The dialog AddItemCoroutine shows once the user accepted a pinned item: it says the item was added.
 */
public final class ItemAddedDialog implements Function1<Object, Object> {
    public static final ItemAddedDialog INSTANCE = new ItemAddedDialog();

    private ItemAddedDialog() {
    }

    @Override
    public Object invoke(Object builder) {
        DialogBuilder dialog = (DialogBuilder) builder;
        dialog.setTitle(dialog.getString(R.string.item_added_dialog_title));
        return Unit.INSTANCE;
    }
}
