package app.launcher

import android.app.WallpaperManager
import dralalio.launcher.dialog.DialogManagerImpl
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import dralalio.launcher.theming.wallpapers.WallpaperInfo
import dralalio.launcher.R
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * When collections are enabled, lets the user pick a collection first; an
 * empty pick only updates the two buttons and stops. Then runs the wallpaper
 * task with the picked collection (or none).
 */
internal suspend fun wallpaperCollectionContinuation(
    activity: WallpaperCollectionActivity,
    info: WallpaperInfo,
    manager: WallpaperManager,
) {
    // This stays null when collections are disabled, so the task then runs without a collection.
    var selectedCollection: Int? = null
    if (LauncherFlags.collectionsEnabled) {
        val dialogManager = activity.getDialogManager() as DialogManagerImpl
        val collectedWallpapers = dialogManager.showPicker(WallpaperCollectionPicker)
        // An empty pick never reaches the wallpaper task; only the two buttons are updated.
        if (collectedWallpapers.isEmpty()) {
            activity.primaryFab.show()
            activity.secondaryFab.show()
            return
        }
        // This is only reached with a non-empty pick.
        selectedCollection = collectedWallpapers.sum()
    }
    // Both skipped paths converge here except the empty-pick return.
    withContext(Dispatchers.Main, WallpaperOverridesPage(activity, info, manager, selectedCollection, null))
}

/** WallpaperClickListener's launch block (the apply FAB): runs [wallpaperCollectionContinuation] for the picked wallpaper. */
class WallpaperCollectionContinuation(
    private val activity: WallpaperCollectionActivity,
    private val info: WallpaperInfo,
    private val manager: WallpaperManager,
    completion: Continuation<Unit>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        WallpaperCollectionContinuation(activity, info, manager, completion as Continuation<Unit>)

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(scope, completion) as WallpaperCollectionContinuation).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                val done = (suspend { wallpaperCollectionContinuation(activity, info, manager) }).startCoroutineUninterceptedOrReturn(this)
                if (done === COROUTINE_SUSPENDED) {
                    return done
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

/**
 * The apply-to sheet: one row per target, valued with WallpaperManager's flags (home screen, lock screen, both), so the
 * picked rows' sum is the `which` flags the wallpaper is set with.
 */
object WallpaperCollectionPicker : (SheetBuilder) -> Unit {
    override fun invoke(sheet: SheetBuilder) {
        sheet.setTitle(sheet.getString(R.string.wallpaper_apply_to))
        DialogController.showSimpleDialog(sheet, WallpaperManager.FLAG_SYSTEM, sheet.getString(R.string.wallpaper_target_home), null, null, null, false, false, 124)
        DialogController.showSimpleDialog(sheet, WallpaperManager.FLAG_LOCK, sheet.getString(R.string.lock_screen), null, null, null, false, false, 124)
        DialogController.showSimpleDialog(sheet, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK, sheet.getString(R.string.wallpaper_target_both), null, null, null, false, false, 124)
    }
}

/** The apply step (Dispatchers.Main block): sets the picked wallpaper for the picked targets, then closes the screen (WallpaperApplier.kt). */
class WallpaperOverridesPage(
    private val activity: WallpaperCollectionActivity,
    private val info: WallpaperInfo,
    private val manager: WallpaperManager,
    private val flags: Int?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.applyWallpaper(info, manager, flags)
    }
}
