package app.launcher;

import android.view.View;

/** Told when a tile of a tile sheet's list is clicked. */
public interface ItemClickListener {
    void onItemClick(View view, Tile tile);
}
