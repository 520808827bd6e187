package app.launcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * R8's merged static helpers. Its safe-parcel calls point at Play services' SafeParcelWriter.
 */
public final class ApiRequestKt {
    private ApiRequestKt() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    /** The setting (a system property) that points the app at another backend root, e.g. http://127.0.0.1:8080. */
    public static final String BACKEND_PROPERTY = "dralalio.launcher.backend";

    /**
     * Points a URL builder at the backend API root (https, the host ApiClient.fetchServerInfo uses, unless
     * the {@link #BACKEND_PROPERTY} setting names another root); with the flag (false at both callers)
     * changing nothing.
     */
    public static okhttp3.HttpUrl.Builder configure(okhttp3.HttpUrl.Builder builder, boolean flag) {
        okhttp3.HttpUrl root = okhttp3.HttpUrl.parse(System.getProperty(BACKEND_PROPERTY, "https://api.service.example"));
        builder.scheme(root.scheme());
        builder.host(root.host());
        builder.port(root.port());
        return builder;
    }

    /** The setting (a system property) that points the wallpaper collection at another server root, e.g. http://127.0.0.1:8080. */
    public static final String WALLPAPERS_PROPERTY = "dralalio.launcher.wallpapers";

    /**
     * Points a URL builder at the wallpaper collection's server: unchanged (the code's own host) unless the
     * {@link #WALLPAPERS_PROPERTY} setting names another root, whose scheme, host and port it takes.
     */
    public static okhttp3.HttpUrl.Builder configureWallpapers(okhttp3.HttpUrl.Builder builder) {
        String setting = System.getProperty(WALLPAPERS_PROPERTY);
        if (setting != null) {
            okhttp3.HttpUrl root = okhttp3.HttpUrl.get(setting);
            builder.scheme(root.scheme());
            builder.host(root.host());
            builder.port(root.port());
        }
        return builder;
    }

    /** The address of a file of the wallpaper collection: path under defaultRoot, or under the setting's root. */
    public static String wallpaperUrl(String defaultRoot, String path) {
        return configureWallpapers(okhttp3.HttpUrl.get(defaultRoot).newBuilder()).addPathSegments(path).build().toString();
    }

    /**
     * ResizableWidgetItem.loadPreview's size push: stores the widget's row with the given values; a null value (the
     * defaults mask's label and flags) keeps the item's own.
     */
    public static Object request(WallpaperStore store, ResizableWidgetItem item, String label, Integer width, Integer height,
                                 Integer flags, kotlin.coroutines.Continuation continuation, int mask) {
        dralalio.launcher.savesystem.Database database = (dralalio.launcher.savesystem.Database) ServiceLocator.koin().scopeRegistry
                .rootScope.get(null, ClassKey.of(dralalio.launcher.savesystem.Database.class), null);
        database.widgetDao().update(item.getItemKey().sub, label != null ? label : item.getLabel(),
                width != null ? width : item.maxWidthPercent, height != null ? height : item.minHeightDp,
                flags != null ? flags : item.flags);
        return kotlin.Unit.INSTANCE;
    }
}
