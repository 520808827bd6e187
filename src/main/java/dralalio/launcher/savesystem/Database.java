package dralalio.launcher.savesystem;

import app.launcher.AppDatabase;
import app.launcher.PurchaseDao;

/**
 * The app's Room database (the "DataBase" file). AppDatabase is the Room database every DAO is
 * built on; this is the app's own one, and hands out its DAOs. Each accessor builds its DAO once
 * on this database and returns that one afterwards, as Room's generated implementation does.
 */
public abstract class Database extends AppDatabase {
    private volatile PurchaseDao purchaseDao;

    public PurchaseDao purchaseDao() {
        if (purchaseDao != null) {
            return purchaseDao;
        }
        synchronized (this) {
            if (purchaseDao == null) {
                purchaseDao = new PurchaseDao(this);
            }
            return purchaseDao;
        }
    }
}
