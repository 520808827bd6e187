package app.launcher;

/**
 * The font preference's controller (PreferenceActionHandler builds it from the screen's font holder and resource loader):
 * the font sheet (SettingsDispatcher's font branch) reads its font manager, and its dialogs are shown on the activity's
 * dialog manager (`host`).
 */
public final class FontSettingsController {
    public final FontManager fontManager;
    public final ResourceLoader resourceLoader;
    /** The fonts the selection dialog lists: the font manager's. */
    public final FontManager fontCatalogue;
    /** The registry's dialog manager, every activity's host (the look page's loader holds the application's context). */
    public final DialogManager host;
    /** The Pro purchase handler the font dialogs show as the feature preview (from the registry). */
    public final PreviewFeature previewFeature;

    public FontSettingsController(FontManager fontManager, ResourceLoader resourceLoader) {
        this.fontManager = fontManager;
        this.resourceLoader = resourceLoader;
        this.fontCatalogue = fontManager;
        this.host = (DialogManager) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        this.previewFeature = (PreviewFeature) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(PreviewFeature.class), null);
    }

    /** The dialog manager the font sheet is shown on (ListLoadCoroutine): `host`. */
    public final DialogManager getDialog() {
        return this.host;
    }

    /** The font sheet's header texts (ListLoadCoroutine): its title; no message. */
    public final SheetTexts getOptions() {
        return new SheetTexts(this.resourceLoader.context.getString(dralalio.launcher.R.string.pref_font), null);
    }
}
