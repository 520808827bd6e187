package dralalio.launcher.savesystem;

import app.launcher.ActivityDao;
import app.launcher.AppDao;
import app.launcher.CustomIconDao;
import app.launcher.AppDatabase;
import app.launcher.DataSource;
import app.launcher.CustomIconDao;
import app.launcher.NotificationDao;
import app.launcher.SurveyDao;
import app.launcher.UsageDao;
import app.launcher.WidgetDao;

/**
 * The app's Room database (the "DataBase" file). AppDatabase is the Room database every DAO is
 * built on; this is the app's own one. Its DAO accessors come with the files that call them; each
 * builds its DAO once, on this database.
 */
public abstract class Database extends AppDatabase {
    private AppDao appDao;
    private ActivityDao activityDao;
    private UsageDao usageDao;
    private NotificationDao notificationDao;
    private SurveyDao surveyDao;
    private CustomIconDao customIconDao;
    private WidgetDao widgetDao;
    private DataSource shortcutDao;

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

    public synchronized UsageDao usageDao() {
        if (usageDao == null) {
            usageDao = new UsageDao(this);
        }
        return usageDao;
    }

    public synchronized NotificationDao notificationDao() {
        if (notificationDao == null) {
            notificationDao = new NotificationDao(this);
        }
        return notificationDao;
    }

    public synchronized SurveyDao surveyDao() {
        if (surveyDao == null) {
            surveyDao = new SurveyDao(this);
        }
        return surveyDao;
    }

    public synchronized CustomIconDao customIconDao() {
        if (customIconDao == null) {
            customIconDao = new CustomIconDao(this);
        }
        return customIconDao;
    }

    public synchronized WidgetDao widgetDao() {
        if (widgetDao == null) {
            widgetDao = new WidgetDao(this);
        }
        return widgetDao;
    }

    public synchronized DataSource shortcutDao() {
        if (shortcutDao == null) {
            shortcutDao = new DataSource(this);
        }
        return shortcutDao;
    }

    private app.launcher.ProfileDao profileDao;

    /** The stored feed rows, read per kind (LauncherSnapshot loads them at start). */
    public synchronized app.launcher.ProfileDao profileDao() {
        if (profileDao == null) {
            profileDao = new app.launcher.ProfileDao(this);
        }
        return profileDao;
    }

    /** The shortcut source as the handle ActivityUpdater removes stale shortcuts through. */
    public app.launcher.SourceHandle dataSource() {
        return shortcutDao();
    }

    private app.launcher.FolderDao folderDao;

    /** The folders (the Feed table's groups) LauncherSnapshot loads at start. */
    public synchronized app.launcher.FolderDao folderDao() {
        if (folderDao == null) {
            folderDao = new app.launcher.FolderDao(this);
        }
        return folderDao;
    }

    private app.launcher.EntryDao entryDao;

    /** The launch log (table Oc): DiagnosticsController's recent history. */
    public synchronized app.launcher.EntryDao entryDao() {
        if (entryDao == null) {
            entryDao = new app.launcher.EntryDao(this);
        }
        return entryDao;
    }

    /** The launch log's DAO as the registry hands it out (DatabaseAccessor). */
    public app.launcher.EntryDao getEntries() {
        return entryDao();
    }
}
