package app.launcher

import android.content.Intent

/**
 * The app options' "Edit Sesame shortcuts" row action: opens Sesame's config screen for the app
 * (the intent AppShortcutItem built); the row's four arguments are not needed.
 */
class SesameLaunchAction(private val owner: AppSelectionController, private val intent: Intent) : SuspendFunction4 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        owner.context.startActivity(intent)
        return Unit
    }
}
