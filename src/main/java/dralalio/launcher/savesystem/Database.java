package dralalio.launcher.savesystem;

import app.launcher.AppDatabase;

/**
 * The app's Room database (the "DataBase" file). AppDatabase is the Room database every DAO is
 * built on; this is the app's own one. Its DAO accessors come with the files that call them.
 */
public abstract class Database extends AppDatabase {
}
