package app.launcher;

import android.view.ViewGroup;

/**
 * Margin layout params of the home screen's views, with the bottom inset (the gesture inset) the
 * view was last laid out for; ActionDispatcher updates it when the insets change.
 */
public class HomeLayoutParams extends ViewGroup.MarginLayoutParams {
    public int bottomInset;

    public HomeLayoutParams(int width, int height) {
        super(width, height);
    }
}
