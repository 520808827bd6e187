/*
 * Immutable bundle of twelve collaborators, set once through the constructor and read through
 * public final fields. It holds no logic and only carries these dependencies together as one
 * object.
 */
package app.launcher;

import launcher.IconLoader;
import launcher.LookState;

public final class ViewHolderConfig {
    /**
     * Field names do not follow their types; for example, resources holds a FeatureFlags. Go by
     * the declared type when wiring.
     */
    public final SettingsStore5 settings;
    public final FeatureFlags resources;
    public final AppRepository layoutFactory;
    public final ScreenHost themeResolver;
    public final ChangeListener screenCalculator;
    public final DiModuleF itemDecorator;
    public final LookState colorPalette;
    public final MeasurementCallback animations;
    public final StoreDependencies gestures;
    public final IconLoader displayMetrics;
    public final IconShapeOption cacheFactory;
    public final EventDispatcher2 eventDispatcher;

    /**
     * Stores each argument as given, in field order, with no null checks, so a null argument stays
     * null in its field.
     */
    public ViewHolderConfig(
            SettingsStore5 settings,
            FeatureFlags resources,
            AppRepository layoutFactory,
            ScreenHost themeResolver,
            ChangeListener screenCalculator,
            DiModuleF itemDecorator,
            LookState colorPalette,
            MeasurementCallback animations,
            StoreDependencies gestures,
            IconLoader displayMetrics,
            IconShapeOption cacheFactory,
            EventDispatcher2 eventDispatcher
    ) {
        this.settings = settings;
        this.resources = resources;
        this.layoutFactory = layoutFactory;
        this.themeResolver = themeResolver;
        this.screenCalculator = screenCalculator;
        this.itemDecorator = itemDecorator;
        this.colorPalette = colorPalette;
        this.animations = animations;
        this.gestures = gestures;
        this.displayMetrics = displayMetrics;
        this.cacheFactory = cacheFactory;
        this.eventDispatcher = eventDispatcher;
    }
}
