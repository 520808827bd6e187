package app.launcher;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * Holder of a tutorial list row: the item's icon and name (IconHeaderViewHolder, normal icon size), its label, the
 * optional drag handle (absent from some layouts) and the check box.
 */
public class TutorialItemViewHolder extends IconHeaderViewHolder {
    public final TextView labelView;
    public final View handleView;
    public final CompoundButton checkBox;

    public TutorialItemViewHolder(TileHost host, View view) {
        super(host, view, true, true);
        this.labelView = (TextView) view.findViewById(R.id.label);
        this.handleView = view.findViewById(R.id.button_touch_bounds);
        // A tap on the handle reaches the item with the handle as its view (its tip).
        if (handleView != null) host.registerTouchBounds(this, handleView);
        this.checkBox = (CompoundButton) view.findViewById(R.id.checkbox);
    }
}
