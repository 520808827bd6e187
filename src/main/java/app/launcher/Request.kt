/*
 * Holds five untyped slots that each constructor fills from a different source, then reads them
 * back as typed objects. The build methods cast the slots into a CrashEvent, AccountSettings,
 * ExceptionData or StackFrame. onCancel treats the slots as a view, its parent and an effect, and
 * fetchResult treats frames as a scheduler. The constructor used must match the method called
 * later, or a cast throws ClassCastException.
 */
package app.launcher

import android.accounts.Account
import android.view.View
import android.view.ViewGroup
import dralalio.launcher.savesystem.Database
import java.util.ArrayList
import java.util.Objects

class Request : CancelListener {
    /**
     * What each slot holds depends on the constructor; target, for example, holds a timestamp, a
     * config, an owner or a view.
     */
    var first: Any? = null

    var frames: Any? = null

    var count: Any? = null

    var target: Any? = null

    var extra: Any? = null

    /**
     * Code 9 sets only count to LoginOptions.DEFAULT, codes 7, 8 and 10 through 15 leave every
     * slot null, and any other code puts an empty list in first and an EntrySet in frames.
     */
    constructor(i: Int) {
        when(i){
            7->{

            }
            8->{

            }
            9->{

                this.count=LoginOptions.DEFAULT
            }
            10->{

            }
            11->{

            }
            12->{

            }
            13->{

            }
            14->{

            }
            15->{

            }
            else->{
                this.first=ArrayList<Any>()
                this.frames=EntrySet()
            }
        }
    }

    /**
     * Stores each CrashEvent field in the slot that buildEvent reads it back from.
     */
    constructor(event: CrashEvent){

        this.target=event.timestamp
        this.first=event.type
        this.frames=event.app
        this.extra=event.device
        this.count=event.log

    }

    constructor(config: ModuleConfig,
                firstProvider: ValueProvider,
                secondProvider: ValueProvider,
                thirdProvider: ValueProvider,
                fourthProvider: ValueProvider){

        this.target=config
        this.first=firstProvider
        this.frames=secondProvider
        this.extra=thirdProvider
        this.count=fourthProvider

    }

    constructor(owner: StoreOwner,
                database: Database,
                scheduler: TaskScheduler,
                notifier: ChangeNotifier,
                settings: SettingsStore){

        this.target=owner
        this.first=database
        this.frames=scheduler
        this.extra=notifier
        this.count=settings
    }

    constructor(view: View,
                group: ViewGroup,
                effect: ViewEffect,
                controller: EffectController,
                change: PendingChange){

        this.count=controller
        this.target=view
        this.first=group
        this.frames=effect
        this.extra=change
    }

    fun buildEvent(): CrashEvent {
        // Names of null required slots are appended with a leading space, so with target and extra
        // null the check throws IllegalStateException with "Missing required properties: timestamp
        // device"; count is not checked because it is cast to a nullable EventLog.
        var missing = ""
        if (target == null) {
            missing += " timestamp"
        }
        if (first == null) {
            missing += " type"
        }
        if (frames == null) {
            missing += " app"
        }
        if (extra == null) {
            missing += " device"
        }
        check(missing.isEmpty()) { "Missing required properties:$missing" }
        return CrashEvent(
            (target as Long),
            (first as String),
            (frames as EventApp),
            (extra as EventDevice),
            (count as EventLog?))
    }

    fun buildAccount(): AccountSettings {
        // No slot is checked because every cast is nullable, but a slot holding the wrong type
        // still throws ClassCastException.
        return AccountSettings(
        (target as Account?),
        (first as ScopeSet?),
        (frames as String?),
        (extra as String?),
        (count as LoginOptions?))
    }

    fun buildStack():ExceptionData{
        // first and extra are optional here, while a null count is reported as overflowCount
        // before the Int cast.
        var missing = ""
        if (target == null) {
            missing += " type"
        }
        if (frames == null) {
            missing += " frames"
        }
        if (count == null) {
            missing += " overflowCount"
        }
        check(missing.isEmpty()) { "Missing required properties:$missing" }
        return ExceptionData(
            target as String,
            first as String?,
            frames as FrameList,
            extra as ExceptionInfo?,
            count as Int
        )
    }

    fun build(): StackFrame {
        // frames is the only optional slot and is passed through as a nullable String.
        var missing = ""
        if (target == null) {
            missing += " pc"
        }
        if (first === null) {
            missing += " symbol"
        }
        if (extra == null) {
            missing += " offset"
        }
        if (count == null) {
            missing += " importance"
        }
        check(missing.isEmpty()) { "Missing required properties:$missing" }
        return StackFrame(
            target as Long,
            first as String,
            frames as String?,
            extra as Long,
            count as Int)
    }

    /**
     * Expects the slots from the view constructor: the view stops animating, its parent ends the
     * pending transition, and the effect is marked complete.
     */
    override fun onCancel() {
        (target as View).clearAnimation()
        (first as ViewGroup).endViewTransition(target as View)
        (frames as ViewEffect).complete()
        if (DebugLog.isEnabled(2)) {
            Objects.toString(extra)
        }
    }

    // Runs task 9 on the scheduler and returns whatever the block stored in the holder.
    suspend fun fetchResult(): Any? {
        // frames must hold a QueuedScheduler here, or the cast throws ClassCastException.
        val result = ResultHolder()
        (frames as QueuedScheduler).runTask(9, DispatchBlock(this, 24, result))
        return result.value
    }
}
