package app.launcher;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertController$RecycleListView;

/**
 * Spinner dropdown shown as a single-choice dialog instead of an anchored popup; background and
 * offset setters are ignored.
 */
public final class SpinnerPopup implements PopupView, DialogInterface.OnClickListener {

    public final AnchorSpinner anchorView;
    public ListAdapter adapter;
    public PopupDialog dialog;
    public CharSequence title;

    public SpinnerPopup(AnchorSpinner anchorSpinner) {
        this.anchorView = anchorSpinner;
    }

    @Override
    public final Drawable getBackground() {
        return null;
    }

    @Override
    public final int getHorizontalOffset() {
        return 0;
    }

    @Override
    public final CharSequence getTitle() {
        return title;
    }

    @Override
    public final int getVerticalOffset() {
        return 0;
    }

    @Override
    public final boolean isShowing() {
        PopupDialog popupDialog = dialog;
        if (popupDialog != null) {
            return popupDialog.isShowing();
        }
        return false;
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        this.adapter = listAdapter;
    }

    @Override
    public final void setBackgroundDrawable(Drawable drawable) {
    }

    @Override
    public final void setHorizontalOffset(int horizontalOffset) {
    }

    @Override
    public final void setSelectedPosition(int selectedPosition) {
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.title = charSequence;
    }

    @Override
    public final void setVerticalOffset(int verticalOffset) {
    }

    @Override
    public final void show(int rightOffset, int topOffset) {
        // Without an adapter there is nothing to list, so show does nothing.
        if (adapter == null) {
            return;
        }
        PopupDialogBuilder builder = new PopupDialogBuilder(anchorView.getPopupContext());
        CharSequence charSequence = title;
        PopupParams params = builder.params;
        if (charSequence != null) {
            params.title = charSequence;
        }
        ListAdapter listAdapter = adapter;
        int selectedItemPosition = anchorView.getSelectedItemPosition();
        params.adapter = listAdapter;
        params.clickListener = this;
        // Pre-checks the spinner's current selection in the single-choice list.
        params.checkedItem = selectedItemPosition;
        params.singleChoice = true;
        PopupDialog create = builder.create();
        // Kept so isShowing and dismiss act on the dialog created last; each show builds a new
        // one.
        dialog = create;
        AlertController$RecycleListView recycleListView = create.controller.listView;
        ListPopupUtils.setHorizontalOffset(recycleListView, rightOffset);
        ListPopupUtils.setVerticalOffset(recycleListView, topOffset);
        create.show();
    }

    @Override
    public final void dismiss() {
        PopupDialog popupDialog = dialog;

        if (popupDialog != null) {
            popupDialog.closeDialog();
            dialog = null;
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AnchorSpinner anchorSpinner = anchorView;
        anchorSpinner.setSelection(i);
        // performItemClick runs only when an item click listener is set; the selection change
        // above happens regardless.
        if (anchorSpinner.getOnItemClickListener() != null) {
            anchorSpinner.performItemClick(null, i, adapter.getItemId(i));
        }
        // Closes after any choice, as a spinner dropdown does.
        dismiss();
    }
}
