/*
 * Two-argument function, shared as INSTANCE, that resolves the Database from the given Scope3 and
 * returns its entries.
 */
package app.launcher;

import dralalio.launcher.savesystem.Database;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;

public final class DatabaseAccessor extends Lambda implements Function2 {
    public static final DatabaseAccessor INSTANCE = new DatabaseAccessor();

    public DatabaseAccessor() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Scope3 scope3 = (Scope3) p1;
        ParametersHolder parametersHolder = (ParametersHolder) p2;
        // The parameters holder is unused; the Database is looked up by class key, with null for
        // the other two arguments.
        return ((Database) scope3.get(null, ClassKey.keyOf(Database.class), null)).getEntries();
    }
}
