package app.launcher;

import android.content.ComponentName;

/**
 * A keyword search engine: typing its keyword searches with urlPattern (%s is the query), or opens component when that
 * app is installed; icon is the engine's drawable resource (0: the component's app icon).
 */
public final class SearchEngine {
    public final int id;
    public final String keyword;
    public final int titleRes;
    public final String urlPattern;
    public final ComponentName component;
    public final int icon;

    public SearchEngine(int id, String keyword, int titleRes, String urlPattern, ComponentName component, int icon) {
        this.id = id;
        this.keyword = keyword;
        this.titleRes = titleRes;
        this.urlPattern = urlPattern;
        this.component = component;
        this.icon = icon;
    }

    /** Builds the keyword engines (LazyDependencyHolder's store). */
    public static final class Factory {
        public SearchEngine create(int id, String keyword, int titleRes, String urlPattern, ComponentName component, int icon) {
            return new SearchEngine(id, keyword, titleRes, urlPattern, component, icon);
        }
    }
}
