package app.launcher;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The end part of a text input layout that holds its end icon (Material's end compound layout):
 * the input layout it belongs to, the icon button and the icon's long-click listener.
 */
public class EndIconHost extends LinearLayout {
    public final TextInputLayout inputLayout;
    public final CheckableImageButton endIconView;
    public View.OnLongClickListener pendingCallback;
    /** The suffix text shown after the input, null when there is none (the clear icon stays hidden behind it). */
    public CharSequence suffixText;

    public EndIconHost(TextInputLayout inputLayout, CheckableImageButton endIconView) {
        super(inputLayout.getContext());
        this.inputLayout = inputLayout;
        this.endIconView = endIconView;
    }

    public void setEndIconActivated(boolean activated) {
        this.endIconView.setActivated(activated);
    }

    public boolean isEndIconVisible() {
        return this.endIconView.getVisibility() == View.VISIBLE;
    }
}
