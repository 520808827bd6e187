package app.launcher

import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.PlaybackState

/**
 * An active media session as the notification listener's media tracker reports it: the player's
 * controller and its last playback state. id is the session token, compared by reference.
 */
class PlayerSession(val controller: MediaController, val state: PlaybackState?) {
    val id: MediaSession.Token
        get() = controller.sessionToken
}
