package app.launcher

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import org.xmlpull.v1.XmlPullParser

// Report builders of the debug commands (DiagnosticsController); they read packages and resources, so callers run
// them off the main thread.

/** Whether this app was installed by the Play Store ("src:" of the external check). */
fun checkVendingSource(context: Context): Boolean {
    val installer = if (Build.VERSION.SDK_INT >= 30) {
        loadInstallSourceInfo(context).installingPackageName
    } else {
        @Suppress("DEPRECATION")
        context.packageManager.getInstallerPackageName(context.packageName)
    }
    return installer == "com.android.vending"
}

/** An `<item>` of an icon pack's res/xml/drawable.xml whose drawable the pack doesn't hold. */
class InvalidEntry(val component: String?, val drawable: String)

/** One invalid entry as the "Invalid entries" list shows it. */
object InvalidEntryFormatter : (InvalidEntry) -> CharSequence {
    override fun invoke(entry: InvalidEntry): CharSequence =
        if (entry.component != null) "${entry.drawable} (${entry.component})" else entry.drawable
}

/** The `<item>` entries of the icon pack's res/xml/drawable.xml that don't point to a drawable of the pack. */
@SuppressLint("DiscouragedApi")
fun findInvalidIcons(iconPackInfo: ResolvedIconPack): List<InvalidEntry> {
    val pack = iconPackInfo.resolver.appInfo
    val id = pack.resources.getIdentifier("drawable", "xml", pack.packageName)
    if (id == 0) {
        return emptyList()
    }
    val invalid = ArrayList<InvalidEntry>()
    val parser = pack.resources.getXml(id)
    try {
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.name == "item") {
                val drawable = parser.getAttributeValue(null, "drawable")
                if (drawable != null && pack.resources.getIdentifier(drawable, "drawable", pack.packageName) == 0) {
                    invalid.add(InvalidEntry(parser.getAttributeValue(null, "component"), drawable))
                }
            }
            event = parser.next()
        }
    } finally {
        parser.close()
    }
    return invalid
}

/** The device and app facts of the "system info" dialog. */
fun buildSystemInfo(context: Context, preferences: SharedPreferences): CharSequence {
    val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
    val versionCode = if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else {
        @Suppress("DEPRECATION")
        packageInfo.versionCode.toLong()
    }
    return StringBuilder()
        .append("app: ").append(packageInfo.versionName).append(" (").append(versionCode).append(")\n")
        .append("android: ").append(Build.VERSION.RELEASE).append(" (sdk ").append(Build.VERSION.SDK_INT).append(")\n")
        .append("device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append('\n')
        .append("font scale: ").append(preferences.getFloat("dralalio.launcher.key.MAIN_FONT_SCALE", 1f))
        .toString()
}

/** One launch of the launch log as the recent-history dialog lists it: the item's key and the launch time. */
class RecentItem(@JvmField val itemKey: String, @JvmField val id: Long)

/** The launches of the launch log (table Oc) between loadFrom and loadTo, oldest first. */
fun getRecentItems(context: Context, loadFrom: Long, loadTo: Long): List<RecentItem> {
    val database = ServiceLocator.koin().get<dralalio.launcher.savesystem.Database>()
    return database.entryDao().queryRange(loadFrom, loadTo)
}

/** The usage dump: each launched item of the launch log (table Oc) with its launch count and summed launch duration, most launched first. */
fun dumpUsageText(controller: DiagnosticsController): String {
    val database = ServiceLocator.koin().get<dralalio.launcher.savesystem.Database>()
    val sb = StringBuilder()
    database.openHelper.readableDatabase.query(
        "SELECT item_type, item_id, COUNT(*), SUM(duration) FROM Oc GROUP BY item_type, item_id ORDER BY COUNT(*) DESC"
    ).use { cursor ->
        while (cursor.moveToNext()) {
            sb.append(cursor.getInt(0)).append('/').append(cursor.getInt(1))
                .append(": ").append(cursor.getInt(2)).append("x, duration ")
                .append(cursor.getLong(3)).append('\n')
        }
    }
    return if (sb.isEmpty()) "No usage" else sb.toString()
}

/** Whether the launcher's upgrade steps have moved the old settings over ("mig:" of the external check). */
fun checkMigration(context: Context): Boolean =
    (ServiceLocator.koin().get<PreferenceStore>() as PreferenceStoreImpl).isMigrated

/** The support info dialog's text: the system info, the locale and the install's usage id (what support asks for). */
fun buildSupportInfo(context: Context): CharSequence {
    val preferences = ServiceLocator.koin().get<SharedPreferences>()
    return StringBuilder(buildSystemInfo(context, preferences))
        .append("\nlocale: ").append(java.util.Locale.getDefault().toLanguageTag())
        .append("\nusage id: ").append(InstallIdProvider(preferences).sharedId)
        .toString()
}

/**
 * The server's log of this install's requests (DiagnosticsController.showServerInfo): `GET server-log` with the install's
 * usage id. Throws as [ApiClient.execute] does.
 */
fun buildServerLog(context: Context, preferences: SharedPreferences): CharSequence {
    val url = backendUrl("server-log").addQueryParameter("installId", InstallIdProvider(preferences).sharedId.toString())
    return ServiceLocator.koin().get<LocationCache>().fetch(okhttp3.Request.Builder().url(url.build()).build()) { body: String -> body }
}

/**
 * Signs in to the account server to verify the login (DiagnosticsController.runVerificationCheck). Stand-in for the
 * product's backend (no endpoint shows in any file): the verification fails as the caller's VeException path handles.
 */
fun LockScreenDefaults.connect() {
    throw dralalio.launcher.util.exception.VeException(0, null)
}
