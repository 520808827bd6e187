/*
 * Media controller callback that drops a session from its ListenerState once playback is reported
 * stopped, then refreshes the owner with the current active sessions. It unregisters itself both
 * on stop and when the session is destroyed, so it receives no further events after either.
 */
package app.launcher;

import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;

import java.util.List;

public final class SessionCallback extends MediaController.Callback {
   public final ListenerState owner;
   public final MediaController controller;

   public SessionCallback(ListenerState owner, MediaController controller) {
      super();
      this.owner = owner;
      this.controller = controller;
   }

   @Override
   public final void onPlaybackStateChanged(PlaybackState state) {
      super.onPlaybackStateChanged(state);
      ListenerState owner = this.owner;
      owner.getClass();
      // Removal is keyed by the controller's package name. The active sessions for owner.userId
      // are then read again, and a null manager or null list skips the refresh.
      if (ListenerState.isStopped(state)) {
         this.controller.unregisterCallback(this);
         owner.removeSession(this.controller.getPackageName());
         MediaSessionManager manager = owner.sessionManager;
         if (manager != null) {
            List<MediaController> activeSessions = manager.getActiveSessions(owner.userId);
            if (activeSessions != null) {
               owner.notifySessions(activeSessions);
            }
         }
      }
   }

   @Override
   public final void onSessionDestroyed() {
      super.onSessionDestroyed();
      this.controller.unregisterCallback(this);
   }
}
