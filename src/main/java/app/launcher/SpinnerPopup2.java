package app.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.SpinnerAdapter;

import dralalio.launcher.R;

/**
 * Drop-down popup for a SpinnerView. It is modal and focusable, and its width and horizontal
 * offset are recomputed from the spinner on every show.
 */
public final class SpinnerPopup2 extends PopupWindowBase implements HintedPopup {
    public final SpinnerView spinner;
    public final Rect tempRect = new Rect();
    public ListAdapter adapter;
    public CharSequence hintText;
    public int dropDownHorizontalOffset;

    public SpinnerPopup2(SpinnerView spinner, Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.spinnerStyle, 0);
        this.spinner = spinner;
        anchorView = spinner;
        modal = true;
        popupWindow.setFocusable(true);
        scrollListener = new ScrollHelper(this, 1, spinner);
    }

    @Override
    public final void show(int topOffset, int bottomOffset) {
        // Captured before any work so that the layout listener is registered only on the first
        // show, not on repeated calls while open.
        boolean wasShowing = isShowing();
        computeContentWidth();
        PopupWindow popupWindow = this.popupWindow;
        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so the popup does not interact with the
        // soft keyboard.
        popupWindow.setInputMethodMode(2);
        buildDropDown();
        AbsListView menuPopup = dropDownList;
        // Single choice mode, so the spinner's current item can be shown as checked.
        menuPopup.setChoiceMode(1);
        ListCompat.setItemTopOffset(menuPopup, topOffset);
        ListCompat.setItemBottomOffset(menuPopup, bottomOffset);
        int selectedItemPosition = spinner.getSelectedItemPosition();
        MenuPopup menuPopup2 = dropDownList;
        if (isShowing() && menuPopup2 != null) {
            menuPopup2.setListSelectionHidden(false);
            menuPopup2.setSelection(selectedItemPosition);
            // setItemChecked is skipped when the list has no choice mode.
            if (menuPopup2.getChoiceMode() != 0) {
                menuPopup2.setItemChecked(selectedItemPosition, true);
            }
        }
        // Already open: the listener from the first show is still attached, and adding another
        // would stack duplicates.
        if (wasShowing) {
            return;
        }
        // First time shown: follow layout changes of the spinner until dismissed
        SpinnerView spinnerView = spinner;
        ViewTreeObserver viewTreeObserver = spinnerView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            LayoutListener layoutListener = new LayoutListener(3, this);
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
            // The dismiss handler receives the same listener instance that was just registered.
            popupWindow.setOnDismissListener(new DismissHandler(this, layoutListener));
        }
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        this.adapter = listAdapter;
    }

    /**
     * Sets popup width from dropDownWidth: -2 wraps content, -1 fills the spinner's content width,
     * and any other value is used as is. Example with -2: screen 1080, background padding 8 and 8,
     * content 500, spinner 300 with padding 16 and 16 gives max(min(500, 1064), 268) = 500.
     */
    public final void computeContentWidth() {
        int offset;
        Drawable background = getBackground();
        SpinnerView spinnerView = spinner;
        int backgroundOffset = 0;
        if (background != null) {
            Rect padding = spinnerView.backgroundPadding;
            background.getPadding(padding);
            backgroundOffset = LayoutUtil.isRtl(spinnerView) ? padding.right : -padding.left;
        } else {
            // Cleared so that padding left from an earlier call does not shrink the width cap.
            Rect padding = spinnerView.backgroundPadding;
            padding.right = 0;
            padding.left = 0;
        }
        int paddingLeft = spinnerView.getPaddingLeft();
        int paddingRight = spinnerView.getPaddingRight();
        int width = spinnerView.getWidth();
        int dropDownWidth = spinnerView.dropDownWidth;
        if (dropDownWidth == -2) {
            // Wrap content, but no wider than the screen minus the background padding
            int contentWidth = spinnerView.measureContentWidth((SpinnerAdapter) adapter, getBackground());
            Context context = spinnerView.getContext();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            Rect padding = spinnerView.backgroundPadding;
            int maxWidth = (displayMetrics.widthPixels - padding.left) - padding.right;
            if (contentWidth <= maxWidth) {
                maxWidth = contentWidth;
            }
            setWidth(Math.max(maxWidth, (width - paddingLeft) - paddingRight));
        } else if (dropDownWidth == -1) {
            setWidth((width - paddingLeft) - paddingRight);
        } else {
            setWidth(dropDownWidth);
        }
        // RTL aligns the popup's right edge with the spinner's. Example: width 300, right padding
        // 16, popup 200, offset 0, background 8 gives 92.
        if (LayoutUtil.isRtl(spinnerView)) {
            offset = (((width - paddingRight) - popupWidth) - dropDownHorizontalOffset) + backgroundOffset;
        } else {
            offset = (paddingLeft + dropDownHorizontalOffset) + backgroundOffset;
        }
        horizontalOffset = offset;
    }

    @Override
    public final CharSequence getHintText() {
        return hintText;
    }

    @Override
    public final void setHintText(CharSequence charSequence) {
        hintText = charSequence;
    }

    @Override
    public final void setDropDownHorizontalOffset(int offset) {
        dropDownHorizontalOffset = offset;
    }
}
