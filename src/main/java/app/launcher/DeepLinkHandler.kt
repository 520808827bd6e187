package app.launcher

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity

/**
 * The home screen's app links (https://app.example/app-link/<route>, as the secret commands share them and the
 * "applink" dialog opens them): the VIEW intent the activity was last opened with, the components for its routes,
 * and what a route's component is handed (LoadSuspendFunction): the screen host and the link.
 */
class DeepLinkHandler(@JvmField val activity: HomeActivity) {
    /** The intent whose link is handled next (HomeActivity sets it from each VIEW intent). */
    @JvmField var intent: Intent = activity.intent
    @JvmField val componentProvider = DeepLinkComponents(activity)

    val screenHost: ScreenHost get() = activity.screenController
    val request: Uri get() = intent.data ?: Uri.EMPTY

    /** Whether [uri] is an app link to a route this handler knows (the "applink" dialog checks a typed link). */
    fun canHandle(uri: Uri): Boolean = componentProvider.route(uri) != null
}

/** A route's work, handed the screen host and the link. */
fun interface DeepLinkComponent {
    fun handle(screenHost: ScreenHost, request: Uri)
}

/** The app-link routes, by the path segment after "app-link"; a link that no route knows gets an error toast. */
class DeepLinkComponents(private val activity: HomeActivity) {

    fun route(uri: Uri): DeepLinkComponent? {
        val segments = uri.pathSegments
        if (uri.host != "app.example" || segments.size != 2 || segments[0] != "app-link") return null
        return when (segments[1]) {
            // secret-command?cmd=<command> (SecretCommandHandler's "share" link): the command runs once the user confirms.
            "secret-command" -> DeepLinkComponent { _, link ->
                val command = link.getQueryParameter("cmd")
                if (command.isNullOrEmpty()) unknownLink() else SecretCommandHandler(activity).runCommandWithHash(command, null)
            }
            else -> null
        }
    }

    fun getComponent(intent: Intent): DeepLinkComponent =
        route(intent.data ?: Uri.EMPTY) ?: DeepLinkComponent { _, _ -> unknownLink() }

    private fun unknownLink() {
        Toast.makeText(activity, activity.getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
    }
}
