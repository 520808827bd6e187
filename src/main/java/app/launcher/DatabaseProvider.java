/*
 * A two-argument Kotlin lambda singleton that ignores its second argument, looks up the Database
 * in the given Scope3 by class key, and returns appDao().
 */
package app.launcher;

import dralalio.launcher.savesystem.Database;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DatabaseProvider extends Lambda implements Function2 {
	/**
	 * Shared instance; the class keeps no per-call state.
	 */
	public static final DatabaseProvider INSTANCE = new DatabaseProvider();

	public DatabaseProvider() {
		// Declares an arity of two, matching Function2.
		super(2);
	}

	// Resolves the Database from the scope and returns its DAO
	@Override
	public final Object invoke(Object scope, Object params) {
		return ((Database) ((Scope3) scope).get(null, ClassKey.of(Database.class), null)).appDao();
	}
}
