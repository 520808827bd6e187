package app.launcher;

import android.content.Context;

/**
 * Holder the registry hands out as the ItemHolder: the icon pack manager set as its host
 * (IconPackManager2), the icon loader it loads a drawable with (LauncherQueryTask kind 9) and the
 * query words it carries (kind 8).
 */
public class IconLoaderHolder implements ItemHolder {
    public Object host;
    public Loader loader;
    public Iterable<?> payload;

    /** Loads the holder's drawable for a context. */
    public interface Loader {
        Object load(Context context);
    }
}
