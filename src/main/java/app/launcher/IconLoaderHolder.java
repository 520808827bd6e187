package app.launcher;

import android.content.Context;

/**
 * An ItemHolder: the icon loader it loads a drawable with (LauncherQueryTask kind 9) and the
 * query words it carries (kind 8).
 */
public class IconLoaderHolder implements ItemHolder {
    public Loader loader;
    public Iterable<?> payload;

    /** Loads the holder's drawable for a context. */
    public interface Loader {
        Object load(Context context);
    }
}
