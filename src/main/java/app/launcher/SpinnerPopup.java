/*
 * Shows an AppCompatSpinner's choices as a single-choice AlertDialog instead of a dropdown. The
 * spinner hands over its adapter and title through setters. show builds a new dialog each time,
 * checks the spinner's current selection and keeps the dialog until dismiss. Clicking a row sets
 * the spinner's selection, fires its item click listener if one is set, and closes the dialog.
 * Background, offset and selected-position setters are accepted and ignored, and the matching
 * getters report null or zero.
 */
package app.launcher;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerPopup implements PopupView, DialogInterface.OnClickListener {

    public final AppCompatSpinner anchorView;
    /**
     * Must be set before show; while null, show does nothing.
     */
    public ListAdapter adapter;
    /**
     * Non-null only between show and dismiss.
     */
    public AlertDialog dialog;
    public CharSequence title;

    public SpinnerPopup(AppCompatSpinner anchorSpinner) {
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
        // Reports false before the first show and after dismiss.
        AlertDialog popupDialog = dialog;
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
        if (adapter == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(anchorView.getPopupContext());
        CharSequence charSequence = title;
        if (charSequence != null) {
            builder.setTitle(charSequence);
        }
        ListAdapter listAdapter = adapter;
        // The spinner's own selection becomes the checked row; -1 checks none.
        int selectedItemPosition = anchorView.getSelectedItemPosition();
        builder.setSingleChoiceItems(listAdapter, selectedItemPosition, this);
        AlertDialog create = builder.create();
        dialog = create;
        // Offsets are applied to the dialog's list after create and before show.
        ListView recycleListView = create.getListView();
        ListPopupUtils.setHorizontalOffset(recycleListView, rightOffset);
        ListPopupUtils.setVerticalOffset(recycleListView, topOffset);
        create.show();
    }

    @Override
    public final void dismiss() {
        AlertDialog popupDialog = dialog;

        if (popupDialog != null) {
            popupDialog.dismiss();
            // Clearing the reference makes isShowing false, and the next show builds a fresh
            // dialog.
            dialog = null;
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AppCompatSpinner anchorSpinner = anchorView;
        anchorSpinner.setSelection(i);
        // The item click is fired only when a listener is set, with the adapter's ID for the
        // clicked row.
        if (anchorSpinner.getOnItemClickListener() != null) {
            anchorSpinner.performItemClick(null, i, adapter.getItemId(i));
        }
        dismiss();
    }
}
