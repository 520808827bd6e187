package app.launcher;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

/**
 * A spinner's dropdown popup (AppCompatSpinner's own popup interface is package-private): what it
 * lists, where it shows, its title, and showing/dismissing it.
 */
public interface PopupView {
    boolean isShowing();

    void dismiss();

    void show(int textDirection, int textAlignment);

    void setAdapter(ListAdapter adapter);

    void setBackgroundDrawable(Drawable drawable);

    Drawable getBackground();

    void setTitle(CharSequence title);

    CharSequence getTitle();

    void setHorizontalOffset(int offset);

    int getHorizontalOffset();

    void setVerticalOffset(int offset);

    int getVerticalOffset();

    void setSelectedPosition(int position);
}
