/*
 * Shows the spinner's choices in a list popup anchored to the spinner. Each show first calls
 * computeContentWidth, which derives width and horizontal offset from the spinner's padding, width
 * and drop-down width mode and the popup background's padding. It then shows the popup, sets
 * single-choice mode and the list offsets, and selects the spinner's current item. On the first
 * show only, a global layout listener is added to the spinner and the same listener is handed to
 * the dismiss handler. The kept adapter feeds item measuring, and the offset stored by
 * setSelectedPosition is folded into the horizontal offset.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ListPopupWindow;

import dralalio.launcher.R;

/**
 * Drop-down popup for an AppCompatSpinner. It is modal and focusable, and its width and horizontal
 * offset are recomputed from the spinner on every show.
 */
public final class SpinnerPopup2 extends ListPopupWindow implements PopupView {
    public final AppCompatSpinner spinner;
    /**
     * Scratch rect for background padding; without a background its left and right are zeroed so
     * the wrap-width limit subtracts nothing.
     */
    public final Rect tempRect = new Rect();
    /**
     * Kept alongside the superclass copy so computeContentWidth can measure items; set only
     * through setAdapter.
     */
    public ListAdapter adapter;
    public CharSequence hintText;
    /**
     * Extra horizontal shift, added in left-to-right layouts and subtracted in right-to-left ones.
     */
    public int dropDownHorizontalOffset;

    public SpinnerPopup2(AppCompatSpinner spinner, Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.spinnerStyle, 0);
        this.spinner = spinner;
        setAnchorView(spinner);
        setModal(true);
        setOnItemClickListener(new SpinnerItemClickListener(this, spinner));
    }

    @Override
    public final void show(int topOffset, int bottomOffset) {
        // Read before super.show(), which makes isShowing true; this lets the layout listener be
        // added only once per display.
        boolean wasShowing = isShowing();
        // Must run before super.show() so the new width and offset apply to this show.
        computeContentWidth();
        // 2 is ListPopupWindow's INPUT_METHOD_NOT_NEEDED.
        setInputMethodMode(2);
        super.show();
        // The list view exists only after super.show().
        ListView menuPopup = getListView();
        // 1 is CHOICE_MODE_SINGLE, so the selected position stays checked.
        menuPopup.setChoiceMode(1);
        // The first argument goes to the list's horizontal offset and the second to its vertical
        // one.
        ListPopupUtils.setHorizontalOffset(menuPopup, topOffset);
        ListPopupUtils.setVerticalOffset(menuPopup, bottomOffset);
        int selectedItemPosition = spinner.getSelectedItemPosition();
        setSelection(selectedItemPosition);
        if (wasShowing) {
            return;
        }
        // First time shown: follow layout changes of the spinner until dismissed
        AppCompatSpinner spinnerView = spinner;
        ViewTreeObserver viewTreeObserver = spinnerView.getViewTreeObserver();
        // With no observer, no layout listener or dismiss handler is set.
        if (viewTreeObserver != null) {
            DropdownLayoutListener layoutListener = new DropdownLayoutListener(this);
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
            setOnDismissListener(new DismissHandler(this, layoutListener));
        }
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        super.setAdapter(listAdapter);
        this.adapter = listAdapter;
    }

    public final void computeContentWidth() {
        int offset;
        Drawable background = getBackground();
        AppCompatSpinner spinnerView = spinner;
        int backgroundOffset = 0;
        if (background != null) {
            Rect padding = tempRect;
            background.getPadding(padding);
            // In right-to-left layouts the background's right padding is added; otherwise its left
            // padding is subtracted, e.g. left padding 8 gives -8.
            backgroundOffset = LayoutDirections.isRtl(spinnerView) ? padding.right : -padding.left;
        } else {
            Rect padding = tempRect;
            padding.right = 0;
            padding.left = 0;
        }
        int paddingLeft = spinnerView.getPaddingLeft();
        int paddingRight = spinnerView.getPaddingRight();
        int width = spinnerView.getWidth();
        int dropDownWidth = spinnerView.getDropDownWidth();
        // -2 is WRAP_CONTENT. Example: screen 1080 with background padding 8 and 8 gives max 1064;
        // content 1200 is capped to 1064; spinner width 400 with padding 16 and 16 gives inner
        // 368, and max(1064, 368) = 1064. Content 200 would give max(200, 368) = 368.
        if (dropDownWidth == -2) {
            // Wrap content, but no wider than the screen minus the background padding
            int contentWidth = measureContentWidth(spinnerView, (SpinnerAdapter) adapter, getBackground());
            Context context = spinnerView.getContext();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            Rect padding = tempRect;
            int maxWidth = (displayMetrics.widthPixels - padding.left) - padding.right;
            if (contentWidth <= maxWidth) {
                maxWidth = contentWidth;
            }
            setContentWidth(Math.max(maxWidth, (width - paddingLeft) - paddingRight));
        } else if (dropDownWidth == -1) {
            // -1 is MATCH_PARENT: the spinner's width inside its padding.
            setContentWidth((width - paddingLeft) - paddingRight);
        } else {
            // Any other value is used as an explicit width in pixels.
            setContentWidth(dropDownWidth);
        }
        if (LayoutDirections.isRtl(spinnerView)) {
            // getWidth() is the popup width just set. Example: spinner 400, paddingRight 16, popup
            // 384, extra 0, backgroundOffset 8 gives 400 - 16 - 384 - 0 + 8 = 8.
            offset = (((width - paddingRight) - getWidth()) - dropDownHorizontalOffset) + backgroundOffset;
        } else {
            // Example: paddingLeft 16, extra 0 and backgroundOffset -8 give 8.
            offset = (paddingLeft + dropDownHorizontalOffset) + backgroundOffset;
        }
        setHorizontalOffset(offset);
    }

    @Override
    public final CharSequence getTitle() {
        return hintText;
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        hintText = charSequence;
    }

    @Override
    public final void setSelectedPosition(int offset) {
        dropDownHorizontalOffset = offset;
    }
    /**
     * Width of the widest of up to 15 item views around the spinner's selection, plus the
     * background's padding (AppCompatSpinner measures its dropdown so; that method is not public).
     */
    static int measureContentWidth(AppCompatSpinner spinner, SpinnerAdapter adapter, Drawable background) {
        // A null adapter yields 0, so wrap mode falls back to the spinner's inner width.
        if (adapter == null) {
            return 0;
        }
        int width = 0;
        View itemView = null;
        int itemType = 0;
        // UNSPECIFIED lets each item report its natural size; the given sizes only act as hints.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(spinner.getMeasuredWidth(), View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(spinner.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
        // A negative position (no selection) starts at 0.
        int start = Math.max(0, spinner.getSelectedItemPosition());
        int end = Math.min(adapter.getCount(), start + 15);
        // The window is pulled back to hold 15 items near the end. Example: count 20, selection 12
        // gives end 20, then start max(0, 12 - 7) = 5, i.e. items 5 to 19.
        start = Math.max(0, start - (15 - (end - start)));
        for (int i = start; i < end; i++) {
            int positionType = adapter.getItemViewType(i);
            // A view is reused only while consecutive items share a view type; a change of type
            // drops it so the adapter makes a fresh one.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            itemView = adapter.getView(i, itemView, spinner);
            // measure() needs layout params, so wrap-content params are supplied when missing.
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
            }
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, itemView.getMeasuredWidth());
        }
        if (background != null) {
            Rect padding = new Rect();
            background.getPadding(padding);
            // The result includes the background's horizontal padding.
            width += padding.left + padding.right;
        }
        return width;
    }
}
