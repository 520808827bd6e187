package app.launcher;

import android.content.Context;

import androidx.window.layout.adapter.extensions.ExtensionsWindowLayoutInfoAdapter;

/**
 * Turns the device's window layout report into androidx.window's {@code WindowLayoutInfo} for the
 * given context (the window library's adapter does the translation).
 */
public final class WindowLayoutMapper {
    private WindowLayoutMapper() {
    }

    public static androidx.window.layout.WindowLayoutInfo map(Context context,
            androidx.window.extensions.layout.WindowLayoutInfo info) {
        return ExtensionsWindowLayoutInfoAdapter.INSTANCE.translate$window_release(context, info);
    }
}
