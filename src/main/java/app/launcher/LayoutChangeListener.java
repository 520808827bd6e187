/*
 * A single layout-change listener whose kind field picks one of several reactions to a view being
 * laid out. target holds the object that reaction works on and is cast to the type that kind
 * expects, so each kind must be paired with a target of the matching type. Kind 0 resizes a search
 * view's suggestion dropdown on every layout. Kinds 1, 2 and 3 run once and then unregister
 * themselves. Any kind outside 0 to 4 records the view's screen position and visible frame.
 */
package app.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeIconPackGridLayoutManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;
    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // kind selects what the target is and how it reacts to the layout change
        switch (kind) {
            case 0:
                SearchView self = (SearchView) target;
                // The anchor is whichever view the text field names as its dropdown anchor, looked
                // up inside the search view.
                View anchor = self.findViewById(((AutoCompleteTextView) self.findViewById(androidx.appcompat.R.id.search_src_text)).getDropDownAnchor());
                // Layouts where the anchor is not yet wider than one pixel are skipped, which
                // leaves the dropdown settings unchanged.
                if (anchor.getWidth() > 1) {
                    Resources resources = self.getContext().getResources();
                    int paddingLeft = self.findViewById(androidx.appcompat.R.id.search_plate).getPaddingLeft();
                    Rect rect = new Rect();
                    boolean isRtl = LayoutDirections.isRtl(self);
                    // When the view is iconified by default, the dropdown gets extra room equal to
                    // the item icon width plus its text padding; otherwise it gets none.
                    int iconPadding = self.isIconfiedByDefault() ? resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left) : 0;
                    AutoCompleteTextView autoCompleteTextView = self.findViewById(androidx.appcompat.R.id.search_src_text);
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    // In RTL the offset only cancels the background's left padding. In LTR the
                    // offset is the plate padding minus the background padding and icon room:
                    // plate 16, background left 8 and icon room 40 give 16-(8+40) = -32.
                    autoCompleteTextView.setDropDownHorizontalOffset(isRtl ? -rect.left : paddingLeft - (rect.left + iconPadding));
                    // The width spans the anchor plus both background paddings and the icon room,
                    // minus the plate padding; for example, anchor 300, paddings 8 and 8, icon
                    // room 40 and plate 16 give 340.
                    autoCompleteTextView.setDropDownWidth(anchor.getWidth() + rect.left + rect.right + iconPadding - paddingLeft);
                }
                break;
            case 1:
                // Removing itself first makes this a one-shot setup, so the grid layout manager is
                // installed only on the first layout after registration.
                v.removeOnLayoutChangeListener(this);
                HomeRecyclerController self2 = (HomeRecyclerController) target;
                RecyclerView recyclerView = self2.recyclerView;
                recyclerView.setLayoutManager(new HomeIconPackGridLayoutManager(recyclerView.getContext(), self2.layoutState, self2.config.adapter));
                break;
            case 2:
                v.removeOnLayoutChangeListener(this);
                LoadState self3 = (LoadState) target;
                // Progress is updated once, and then the state is marked as loaded.
                LoadState.updateProgresses(self3);
                self3.loaded = true;
                break;
            case 4:
                ((BottomAppBar.Behavior)target).getClass();
                throw null;
            default:
                // Unlike kinds 1 to 3, this branch stays registered, so the screen x position and
                // the visible frame are refreshed after every layout.
                LocationHolder holder = (LocationHolder)target;
                int i = LocationHolder.defaultValue;
                holder.getClass();
                int[] iArr = new int[2];
                v.getLocationOnScreen(iArr);
                holder.screenX = iArr[0];
                v.getWindowVisibleDisplayFrame(holder.visibleFrame);
                break;
            case 3:
                v.removeOnLayoutChangeListener(this);
                // This also runs once, on the first layout, before the options are applied to the
                // target view.
                ActivityOptionsFactory.applyTo((View)target);
                break;
        }
    }
    public LayoutChangeListener(int kind, Object obj) {
        this.kind = kind;
        target = obj;
    }
}
