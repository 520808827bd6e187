/*
 * Runs one-time upgrade steps chosen by versionCode: each block runs when versionCode is below, or
 * at most, its threshold, and the blocks run in order. The steps delete stale files, refresh the
 * icon cache, remove or set preference keys, set onboarding flags and migrate config, using
 * objects looked up with get(). After the blocks, a fixed value is always written to the version
 * key, and PreferenceStoreImpl is marked migrated when VersionGuard.isUpgraded returns false. run
 * suspends only for the path lookup.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.database.SQLException
import androidx.core.content.edit
import kotlinx.coroutines.withContext
import java.io.File

/**
 * A lower versionCode runs more blocks; for example 800 skips every block through the 800 check
 * and runs the blocks from the 807 check onward.
 */
class LauncherUpgradeTask(
    private val versionCode: Int,
    private val context: Context,
    private val prefs: SharedPreferences,
) : KoinHolder {

    /**
     * The checks are separate ifs, not else-ifs, so an old install runs every later step, in this
     * order.
     */
    suspend fun run() {
        if (versionCode < 390) {
            if (FeatureFlags.legacyEnabled) {
                val executor = AppDispatchers.io
                // Only LegacyPaths.resolve runs on the io dispatcher; the report is built and
                // processed on the caller's context.
                val paths = withContext(
                    executor,
                ) { LegacyPaths.resolve(context) }

                val config: LauncherConfig = get()

                UpgradeReport(
                    inProgress = false,
                    error = true,
                    paths = paths,
                    iconPath = config.iconPath,
                    labelPath = config.labelPath,
                    colorPath = config.colorPath,
                    widgetPath = config.widgetPath,
                    themePath = config.themePath,
                    syncPath = config.syncPath,
                ).process()
            }
        }

        if (versionCode < 450) {
            val weatherCacheFile = File(context.cacheDir, "weather")

            // A SecurityException is logged so the later steps still run; the result of delete is
            // ignored.
            try {
                if (weatherCacheFile.exists()) {
                    weatherCacheFile.delete()
                }
            } catch (ex: SecurityException) {
                ErrorLogger.log(ex)
            }
        }

        if (versionCode < 460) {
            get<IconCache>().refresh(IconScope.APP_ALL_PROPERTIES)
        }

        if (versionCode < 500) {
            if (prefs.contains("dralalio.launcher.key.CUSTOM_FONT_NAME")) {
                // A failed font file deletion is reported, but the key below is still removed.
                try {
                    File(context.filesDir, "launcher_font.ttf").takeIf { it.exists() }?.delete()
                } catch (t: Exception) {
                    ErrorReporter.report(t)
                }

                prefs.edit {
                    remove("dralalio.launcher.key.CUSTOM_FONT_NAME")
                }
            }

            val fm = get<FontManager>() as FontManager
            // Only fontType 1 recomputes scales, and the font change is applied only when
            // updateFontScales returns true.
            if (fm.fontType == 1) {
                val (primaryTypeface, _) = fm.typefaces.getTypeface(
                    true,
                    false,
                )

                if (fm.updateFontScales(primaryTypeface)) {
                    fm.applyFontChange()
                }
            }
        }

        if (versionCode < 700) {
            val iconSettingsInit: IconShapeSettings = get()
            ConfigSync.applyConfig(iconSettingsInit)

            val onboarding: OnboardingManager = get()
            if (onboarding.launcherState.hasSubscription()) {
                onboarding.setFlag(true, 16384L)
            } else {
                // Without a subscription, the same flag is deferred through
                // SchemaDatabase.runOnce instead of being set now.
                SchemaDatabase.runOnce(107521L) { onboarding.setFlag(true, 16384L) }
            }
        }

        if (versionCode < 702) {
            get<IconCache>().refresh(IconScope.ALL_ICONS)
        }

        // The user id is rotated only when analytics is enabled.
        if (versionCode < 800) {
            val proStore: ProStore = get()
            if (proStore.isAnalyticsEnabled()) {
                proStore.rotateUserId(CrashlyticsHub.getInstance())
            }
        }

        if (versionCode < 807) {
            get<IconCache>().refresh(IconScope.APP_ALL_PROPERTIES)

            prefs.edit {
                remove("dralalio.launcher.key.FORCED_LOCALE")
            }

            val colorModel: ColorModel = get()
            if (!colorModel.isDarkTheme) {
                val onboarding: OnboardingManager = get()
                onboarding.setFlag(false, 2048L)
            }
        }

        // This check uses <=, so versionCode 807 runs this block but not the previous one.
        if (versionCode <= 807) {
            val provider = get<LockScreenDefaults>() as ModelProvider
            if (provider.accountInfo != null) {
                // These locals shadow the constructor's context and prefs only inside this if; the
                // edit below still uses the constructor's SharedPreferences.
                val context: Context = get()
                val prefs: PreferenceStore = get()
                ConfigSync.migrate(context, prefs)
            }

            prefs.edit {
                remove("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION")
            }
        }

        if (versionCode <= 815) {
            val surveyDao: SurveyDao = get()
            // The stored flag is the inverse: a count of 0 from findUncompleted writes true.
            val isV2Pending = surveyDao.findUncompleted() != 0

            prefs.edit {
                putBoolean("dralalio.launcher.key.MORNING_MODE_SURVEY_TAKEN", !isV2Pending)
            }
        }

        if (versionCode <= 817) {
            get<IconCache>().refresh(IconScope.ALL_ICONS)

            // Only the first grouped feed item is checked; an empty feed gives null and skips the
            // block.
            val item = (get<IconModel>() as FeedStore)
                .groupedFeed
                .items
                .firstOrNull() as ResizableWidgetItem?
            if (item != null) {
                // An SQLException is logged and treated as no widget, so the preference stays
                // unset.
                val homeWidget = try {
                    val widgetDao: WidgetDao = get()
                    widgetDao.findById(item.itemKey.sub)
                } catch (ex: SQLException) {
                    ErrorLogger.log(ex)
                    null
                }

                // The row's alignment (its fill mode) is compared with 1, so any other value leaves the
                // preference unset.
                if (homeWidget != null && homeWidget.alignment == 1) {
                    PrefUtils.putBoolean(
                        prefs,
                        "dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN",
                        true,
                    )
                }
            }
        }

        if (versionCode <= 905) {
            val onboarding: OnboardingManager = get()
            val settings = (onboarding.analytics as ModelProvider).accountInfo

            // A null accountInfo or a null state skips the flag.
            if (settings?.state != null) {
                onboarding.setFlag(true, 65536L)
            }

            prefs.edit {
                remove("dralalio.launcher.key.WALLPAPER_PRIMARY_BODY_TEXT_COLOR")
                remove("dralalio.launcher.key.WALLPAPER_COLOR_PRIMARY_BACKGROUND")
            }
        }

        // Runs on every call, whatever versionCode is.
        prefs.edit {
            putInt("dralalio.launcher.key.VERSION_NAME", 909)
        }

        if (!VersionGuard.isUpgraded(prefs)) {
            // This prefs shadows the constructor's, which is still the one passed to isUpgraded
            // above.
            val prefs = get<PreferenceStore>() as PreferenceStoreImpl
            prefs.isMigrated = true
        }
    }
}
