package app.launcher;

import android.text.StaticLayout;
import android.widget.TextView;

/**
 * Applies a text view's own settings (such as its text direction) to a layout builder that
 * measures its text.
 */
public interface LayoutCallback {
    void apply(StaticLayout.Builder builder, TextView textView);
}
