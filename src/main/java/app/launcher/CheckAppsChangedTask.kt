/*
 * Compares the apps stored through the DAO with the launcher's current activity list and sorts
 * component keys into upsert, remove, disable and hide sets, returned as ActionSets. Every current
 * activity starts as an upsert, and stored entries that are still present and unchanged are taken
 * back out. Stored entries missing from the activity list are sorted by their flags and their
 * last-updated age. Profile availability is checked lazily, at most once, and only when a missing
 * entry has flag 2.
 */
package app.launcher

import android.content.ComponentName
import android.content.pm.LauncherActivityInfo
import java.util.HashMap
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

/**
 * Runs as a suspend function, and the given scope hosts the lazy profile check.
 */
class CheckAppsChangedTask(
    private val context: SetupContext,
) : suspend (CoroutineScope) -> ActionSets {

    override suspend fun invoke(scope: CoroutineScope): ActionSets {
        val manager = context.context.packageManager
        // Only evaluated when an entry with flag 2 is missing from the launcher's activity list
        val profilesAvailable = scope.async(start = CoroutineStart.LAZY) {
            context.checkProfilesAvailable()
        }
        val lastUpdatedTime = context.prefs.getLong("dralalio.launcher.key.LAST_UPDATED_DB_TIME", 0L)
        val localAppsList = context.appDao.getAllApps()
        val activities = context.loader.getActivityList()
        val infoMap = HashMap<UserComponentKey, LauncherActivityInfo>(activities.size)
        val settings = context.settings
        val tracker = settings.getSettings()
        val upsertSet = HashSet<UserComponentKey>()
        val removeSet = HashSet<UserComponentKey>()
        val disabledSet = HashSet<UserComponentKey>()
        val hideSet = HashSet<UserComponentKey>()
        val now = System.currentTimeMillis()
        // 3 days
        val hideIfOlderThanTime = now - 259200000L
        // 14 days
        val removeIfOlderThanTime = now - 1209600000L
        for (item in activities) {
            // The user part of the key is the user's serial number, so a stored entry matches only
            // when its user field holds that same serial.
            val key = UserComponentKey(item.componentName, settings.getSerialNumber(item.user))
            upsertSet.add(key)
            infoMap.put(key, item)
        }

        var incomplete = false
        for (entry in localAppsList) {
            val key = UserComponentKey(ComponentName(entry.packageName, entry.className), entry.user)
            val info = infoMap[key]
            if (info != null) {
                // If package info can't be read, the key stays in upsertSet.
                val packageInfo = PackageManagerUtils.getPackageInfoOrNull(manager, entry.packageName)
                if (packageInfo != null) {
                    val user = info.user
                    if (!ActivityChecker.Companion.isChanged(info, entry, packageInfo, user, tracker, lastUpdatedTime)) {
                        upsertSet.remove(key)
                    }
                }
                // Present entries never reach the flag checks below.
                continue
            }
            if ((entry.flags and 2) == 2) {
                if (!profilesAvailable.await()) {
                    // The entry is left out of every set, and the result is marked incomplete.
                    incomplete = true
                    continue
                }
            }
            // Flag 0x100 wins over 0x200 when both are set. For example, an entry last updated
            // four days ago falls before the three-day cutoff and is hidden, while one updated one
            // day ago goes into no set.
            if ((entry.flags and 0x100) == 0x100) {
                if (hideIfOlderThanTime > entry.lastUpdatedDate) hideSet.add(key)
            } else if ((entry.flags and 0x200) == 0x200) {
                if (removeIfOlderThanTime > entry.lastUpdatedDate) removeSet.add(key)
            } else {
                // Entries with neither flag are disabled whatever their age.
                disabledSet.add(key)
            }
        }

        // Cancelling covers both the started and the never-started lazy job, so it isn't left as
        // an unfinished child of scope.
        profilesAvailable.cancel()
        TraceLog.logger.debug("CheckAppsChangedTask: upsert=$upsertSet disable=$disabledSet hide=$hideSet remove=$removeSet")
        return ActionSets(
            upsertSet,
            removeSet,
            disabledSet,
            hideSet,
            incomplete
        )
    }
}
