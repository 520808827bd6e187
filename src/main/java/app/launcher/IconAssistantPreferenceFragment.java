/*
 * A fragment base built from a context and a ColorContrast, which is also compared with
 * CrashReporter.defaultConfig.
 */
package app.launcher;

public final class IconAssistantPreferenceFragment extends CoroutineDispatchers {
    public IconAssistantPreferenceFragment(FragmentContext fragmentContext, ColorContrast colorContrast) {
        super(fragmentContext, colorContrast);
        StringUtils.areEqual(colorContrast, CrashReporter.defaultConfig);
    }
}
