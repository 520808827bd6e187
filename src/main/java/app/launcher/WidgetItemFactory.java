/*
 * Resolves four dependencies from a Scope3, each by class key with null qualifier and parameters,
 * and passes them to LauncherModule in fixed order. The params argument is ignored, and a cast
 * fails if the scope returns another type.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;

/* Factory that builds the launcher module from the dependencies resolved in a scope */
public final class WidgetItemFactory extends NumberedBase implements Function2 {

	public static final WidgetItemFactory INSTANCE = new WidgetItemFactory();

	@Override
	public Object invoke(Object scope, Object params) {
		return new LauncherModule(
				(LauncherSettings) ((Scope3) scope).get(null, ClassKey.of(LauncherSettings.class), null),
				(Analytics) ((Scope3) scope).get(null, ClassKey.of(Analytics.class),null),
				(ProBadgeTracker) ((Scope3) scope).get(null, ClassKey.of(ProBadgeTracker.class),null),
				(FolderSource) ((Scope3) scope).get(null, ClassKey.of(FolderSource.class),null)
		);
	}

	public WidgetItemFactory() {
		super(2);
	}
}
