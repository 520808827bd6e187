package app.launcher;

import android.view.View;

/** A click on a settings row: the row's view (the launches start from it). */
public final class ClickEvent {
    public final View view;

    public ClickEvent(View view) {
        this.view = view;
    }
}
