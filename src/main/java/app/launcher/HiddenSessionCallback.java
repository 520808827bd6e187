package app.launcher;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

import java.util.HashSet;
import java.util.Set;

/**
 * Watches a session the user hid (NowPlayingHolder's swipe): once it plays again, or is gone, it is
 * no longer hidden; a playing session is reported again with the tracker's current sessions.
 */
public final class HiddenSessionCallback extends MediaController.Callback {
    public final ListenerState tracker;
    public final MediaController controller;

    public HiddenSessionCallback(ListenerState tracker, MediaController controller) {
        this.tracker = tracker;
        this.controller = controller;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        if (state != null && state.getState() == PlaybackState.STATE_PLAYING) {
            unhide();
            tracker.notifySessions(tracker.activeSessions);
        }
    }

    @Override
    public void onSessionDestroyed() {
        unhide();
    }

    public void unhide() {
        controller.unregisterCallback(this);
        Set packages = new HashSet(tracker.hiddenPackages);
        packages.remove(controller.getPackageName());
        tracker.hiddenPackages = packages;
        Set controllers = new HashSet(tracker.hiddenControllers);
        controllers.remove(controller);
        tracker.hiddenControllers = controllers;
    }
}
