package app.launcher;

import kotlin.jvm.functions.Function2;

import launcher.IconLoader;

/**
 * The icon pack sheet's icon assistant row: R8's merged callback's kind 4, WallpaperPreviewTask's, which opens the icon
 * assistant's settings sheet for the screen (IconLoader.showDialog).
 */
public final class IconLoaderAction extends NumberedBase implements Function2 {
    public final IconLoader loader;
    public final int kind;
    public final ScreenHost screenHost;

    public IconLoaderAction(IconLoader loader, int kind, ScreenHost screenHost) {
        super(2);
        this.loader = loader;
        this.kind = kind;
        this.screenHost = screenHost;
    }

    @Override
    public final Object invoke(Object view, Object checked) {
        return new WallpaperPreviewTask(this.loader, this.kind, this.screenHost).invoke(view, checked);
    }
}
