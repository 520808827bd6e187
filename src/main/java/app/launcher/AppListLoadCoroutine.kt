/*
 * Builds and shows an app popup in four suspending steps. It loads the app entry on the IO
 * dispatcher, then loads the widget list, then loads a page of items. With all three it builds a
 * PagingPresenter and shows it in the current HomeActivity. Each step sets label before it starts,
 * so a resume re-enters invokeSuspend at the matching branch. Values needed by later steps are
 * kept in state and apps. The later steps run as a chain of "resumedAt <= n" blocks, so a resume
 * at label k skips every step before k.
 */
package app.launcher

import android.graphics.Point
import app.launcher.DeviceProfile as LayoutInfoImpl
import app.launcher.PagingPresenter as AppPopupModel
import dralalio.launcher.dialog.DialogManagerImpl
import dralalio.launcher.ui.HomeActivity
import java.lang.ref.WeakReference
import kotlin.Result
import kotlin.coroutines.Continuation as Continuation2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import kotlinx.coroutines.Dispatchers as IoDispatchers
import kotlinx.coroutines.withContext
import launcher.PackageInfoBase

class  AppListLoadCoroutine(val host: PopupWidgetController, val info: PackageInfoBase, val iconPoint: Point, val flagA: Boolean, val flagB: Boolean, val callbacks: ItemInfo, continuation: Continuation2<Any?>?): SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope2, p2 as Continuation2<Any?>) as AppListLoadCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<Unit> {
        val m22 = AppListLoadCoroutine(host,info,iconPoint,flagA,flagB,callbacks,completion as Continuation2<Any?>) as Continuation2<Unit>
        return m22
    }
    var label: Int=0
    /**
     * Holds the entry while labels 2 and 3 are pending, then holds the popup while label 4 is
     * pending.
     */
    var state: Any? = null
    /**
     * Holds the widget list only while label 3 is pending; it is cleared once the popup has been
     * built.
     */
    var apps : List<*>?=null
    override fun invokeSuspend(readPagerState: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val resumedAt = label
        // On a resume this is the value of the step that just finished, and the next block casts
        // it to that step's type.
        var result: Any? = readPagerState.getOrNull()
        lateinit var entry: ConsentPageBuilder
        lateinit var list: List<PackageInfoBase>
        lateinit var popup: AppPopupModel
        when (resumedAt) {
            0 -> {
                readPagerState.getOrThrow()
                val dispatcher = IoDispatchers.IO
                val loadEntry = AppEntryLoadCoroutine(host, info, null)
                label = 1
                // AppEntryLoadCoroutine runs under withContext on the IO dispatcher, with this
                // coroutine as its completion, so its entry comes back as result.
                result = (suspend { withContext(dispatcher, loadEntry as suspend CoroutineScope2.() -> Any?) }).startCoroutineUninterceptedOrReturn(this)
                if (result === suspended) {
                    return suspended
                }
            }
            1 -> readPagerState.getOrThrow()
            2 -> {
                entry = state as ConsentPageBuilder
                readPagerState.getOrThrow()
            }
            3 -> {
                list = apps as List<PackageInfoBase>
                entry = state as ConsentPageBuilder
                readPagerState.getOrThrow()
            }
            4 -> {
                popup = state as AppPopupModel
                readPagerState.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached directly after step 1, or on a resume at label 1; a resume at label 2 or later
        // skips this block.
        if (resumedAt <= 1) {
            // A null entry ends the coroutine with an IllegalStateException before widgets are
            // loaded.
            entry = result as ConsentPageBuilder? ?: throw IllegalStateException("Required value was null.".toString())
            state = entry
            label = 2
            result = (suspend { (host.layoutInfo as LayoutInfoImpl).loadWidgets(info) }).startCoroutineUninterceptedOrReturn(this)
            if (result === suspended) {
                return suspended
            }
        }
        if (resumedAt <= 2) {
            list = result as List<PackageInfoBase>
            val options = RenderOptions(2, 0, 6, 0)
            state = entry
            apps = list
            label = 3
            result = (suspend { host.itemSource.loadPage(info, options) }).startCoroutineUninterceptedOrReturn(this)
            if (result === suspended) {
                return suspended
            }
        }
        if (resumedAt <= 3) {
            val items = result as List<Any>
            val settings = host.popupSettings
            popup = AppPopupModel(host, info, list, iconPoint, flagA, flagB, items, callbacks, entry,
                    settings.style, settings.background, settings.foreground, settings.accent,
                    settings.cornerRadius, settings.padding, settings.spacing, settings.iconScale,
                    settings.labelScale)
            val provider = host.activityProvider
            state = popup
            // The list is already captured by the popup, so the field no longer needs to hold it.
            apps = null
            label = 4
            // currentActivity may also finish at once, and then its WeakReference is used without
            // suspending.
            result = (provider as AppRepositoryImpl).currentActivity()
            if (result === suspended) {
                return suspended
            }
        }
        // The popup is not shown if the reference has been cleared or the activity is not a
        // HomeActivity. It is also not shown if its home state suppresses popups.
        val activity = (result as WeakReference<*>).get() as ContextHolder2?
        val unit = Unit
        if (activity == null) {
            return unit
        }
        if (activity !is HomeActivity) {
            return unit
        }
        if (activity.homeState.suppressPopups) {
            return unit
        }
        (host.currentPopup as DialogManagerImpl).show(popup)
        // Log the open action at most once every three minutes
        val currentTimeMillis = System.currentTimeMillis()
        // With popupTimestamp 0 and the clock at 1,000,000, the event is logged and the timestamp
        // becomes 1,180,000. A second open at 1,100,000 then shows the popup but logs nothing.
        if (currentTimeMillis > host.popupTimestamp) {
            host.popupTimestamp = currentTimeMillis + 180000
            CursorUtil.logEvent(host.popupState, "open_action")
        }
        return unit
    }
}
