package app.launcher;

import android.view.View;

/**
 * What a text row (TextItemViewHolder) is shown in: the row's view holding its text views.
 */
public interface ItemOwner {
    View getItemView();
}
