/*
 * Kotlin two-argument function that builds an AppDependencies from a scope. It looks up
 * ThemeSettings2, Database, AppMapHolder, Analytics and IconStore by class key and casts each
 * result. It then passes them to the constructor in that order, so a lookup returning the wrong
 * type fails with ClassCastException. The second argument is ignored.
 */
package app.launcher;

import dralalio.launcher.savesystem.Database;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DatabaseBindings extends Lambda implements Function2 {

    public static final DatabaseBindings INSTANCE = new DatabaseBindings();

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        return new AppDependencies((ThemeSettings2) ((Scope3) obj).get(null, ClassKey.of(ThemeSettings2.class), null), (Database) ((Scope3) obj).get(null, ClassKey.of(Database.class), null), (AppMapHolder) ((Scope3) obj).get(null, ClassKey.of(AppMapHolder.class), null), (Analytics) ((Scope3) obj).get(null, ClassKey.of(Analytics.class), null), (IconStore) ((Scope3) obj).get(null, ClassKey.of(IconStore.class), null));
    }

    public DatabaseBindings() {
        // The arity of 2 matches the two-argument invoke.
        super(2);
    }

}
