package app.launcher;

import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;

/**
 * An active media session as the notification listener's media tracker reports it: the player's
 * controller and its last playback state. id is the session token, compared by reference.
 */
public final class PlayerSession {
    public final MediaController controller;
    public final PlaybackState state;
    public final MediaSession.Token id;

    public PlayerSession(MediaController controller, PlaybackState state) {
        this.controller = controller;
        this.state = state;
        this.id = controller.getSessionToken();
    }

    /** The session the controller drives, in its current playback state (MediaSessionMapper). */
    public static PlayerSession fromMediaController(MediaController controller) {
        return new PlayerSession(controller, controller.getPlaybackState());
    }
}
