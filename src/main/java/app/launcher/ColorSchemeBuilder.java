package app.launcher;

/**
 * The app's copy of androidx.browser's CustomTabColorSchemeParams.Builder: the Custom Tab colours
 * to set, null where the browser's own colour stays. (R8's kind tag is kept and unused.)
 */
public final class ColorSchemeBuilder {
    public Integer toolbarColor;
    public Integer secondaryToolbarColor;
    public Integer navigationBarColor;
    public Integer navigationBarDividerColor;

    public ColorSchemeBuilder(int kind) {
    }
}
