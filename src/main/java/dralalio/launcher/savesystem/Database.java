package dralalio.launcher.savesystem;

import app.launcher.ActivityDao;
import app.launcher.AppDao;
import app.launcher.AppDatabase;

/**
 * The app's Room database (the "DataBase" file). AppDatabase is the Room database every DAO is
 * built on; this is the app's own one. Its DAO accessors come with the files that call them; each
 * builds its DAO once, on this database.
 */
public abstract class Database extends AppDatabase {
    private AppDao appDao;
    private ActivityDao activityDao;

    public synchronized AppDao appDao() {
        if (appDao == null) {
            appDao = new AppDao(this);
        }
        return appDao;
    }

    public synchronized ActivityDao activityDao() {
        if (activityDao == null) {
            activityDao = new ActivityDao(this);
        }
        return activityDao;
    }
}
