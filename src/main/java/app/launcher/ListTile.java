package app.launcher;

import android.view.ViewGroup;

import dralalio.launcher.R;

/**
 * Tile view types 10 and 11: a selection list's row (DragHandleTutorialItem) with the item's icon and name, its label
 * below the name and the check box, and a drag handle in type 10's layout (a single choice, 11, is never reordered).
 */
public final class ListTile extends TutorialItemViewHolder {
    public ListTile(TileHost host, ViewGroup parent, boolean singleChoice) {
        super(host, ViewUtils.inflate(parent, singleChoice ? R.layout.tile_selection : R.layout.tile_selection_handle));
    }
}
