/*
 * Supplies the app DAO to the dependency scope. It resolves the Database from the scope on each
 * call and returns its appDao().
 */
package app.launcher;

import dralalio.launcher.savesystem.Database;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;

public final class DatabaseFactory extends NumberedBase implements Function2 {
    public static final DatabaseFactory instance = new DatabaseFactory();

    public DatabaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope3 = (Scope3) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        return ((Database) scope3.get(null, ClassKey.of(Database.class), null)).appDao();
    }
}
