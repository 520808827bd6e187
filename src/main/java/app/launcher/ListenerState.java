package app.launcher;

import android.app.Notification;
import android.content.ComponentName;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dralalio.launcher.notification.NotificationListener;

/**
 * The notification listener's media session tracker (NotificationListener.mediaSessionHelper): follows the active
 * media sessions (a SessionCallback on each, keyed by package), reports the playing one with its media notification
 * to the dots controller as a DotsChangeEvent, and keeps that event pending while no controller is attached.
 */
public final class ListenerState {
    public final NotificationListener listener;
    public final Handler handler;
    /** The listener's component, whose access lists the sessions. */
    public final ComponentName userId;
    public final MediaSessionManager.OnActiveSessionsChangedListener sessionsListener;
    public MediaSessionManager sessionManager;
    public ListenerCallbacks controller;
    public boolean pendingRebind;
    public DotsChangeEvent pendingEvent;
    public MediaController activeController;
    public List<MediaController> activeSessions = Collections.emptyList();
    public final Map<String, SessionCallback> callbacks = new HashMap<>();
    /** The last media notification posted by each package. */
    public final Map<String, NotificationItem> notifications = new HashMap<>();

    public ListenerState(NotificationListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
        this.userId = new ComponentName(listener, NotificationListener.class);
        this.sessionsListener = listener;
    }

    public static boolean isStopped(PlaybackState state) {
        if (state == null) {
            return true;
        }
        int s = state.getState();
        return s == PlaybackState.STATE_NONE || s == PlaybackState.STATE_STOPPED || s == PlaybackState.STATE_ERROR;
    }

    public void onListenerConnected() {
        sessionManager = listener.getSystemService(MediaSessionManager.class);
        if (sessionManager != null) {
            sessionManager.addOnActiveSessionsChangedListener(sessionsListener, userId, handler);
            onSummaryChanged(sessionManager.getActiveSessions(userId));
        }
    }

    /** The active sessions changed: watch the new ones, then report the playing one. */
    public void onSummaryChanged(List<MediaController> controllers) {
        for (MediaController c : controllers) {
            String pkg = c.getPackageName();
            if (!callbacks.containsKey(pkg) && !isStopped(c.getPlaybackState())) {
                SessionCallback callback = new SessionCallback(this, c);
                c.registerCallback(callback, handler);
                callbacks.put(pkg, callback);
            }
        }
        notifySessions(controllers);
    }

    /** Reports the first session still playing (null when none is). */
    public void notifySessions(List<MediaController> controllers) {
        activeSessions = controllers;
        MediaController playing = null;
        for (MediaController c : controllers) {
            if (callbacks.containsKey(c.getPackageName()) && !isStopped(c.getPlaybackState())
                    && !hiddenPackages.contains(c.getPackageName())) {
                playing = c;
                break;
            }
        }
        setActiveSession(playing);
    }

    /** A session stopped: it is no longer watched. */
    public void removeSession(String packageName) {
        callbacks.remove(packageName);
        if (activeController != null && activeController.getPackageName().equals(packageName)) {
            activeController = null;
        }
    }

    public void setActiveSession(MediaController session) {
        activeController = session;
        NotificationItem notification = session == null ? null : notifications.get(session.getPackageName());
        PlaybackState state = session == null ? null : session.getPlaybackState();
        DotsChangeEvent event = new DotsChangeEvent(session, state == null ? PlaybackState.STATE_NONE : state.getState(), notification);
        if (controller != null) {
            controller.onDotsChanged(event);
        } else {
            pendingEvent = event;
            pendingRebind = true;
        }
    }

    /** A notification was posted (true) or removed (false): media notifications of the active session update it. */
    public void addEntry(NotificationItem entry, boolean posted) {
        String pkg = entry.getPackageName();
        if (posted) {
            if (!entry.notification.extras.containsKey(Notification.EXTRA_MEDIA_SESSION)) {
                return;
            }
            notifications.put(pkg, entry);
        } else if (entry.equals(notifications.get(pkg))) {
            notifications.remove(pkg);
        } else {
            return;
        }
        if (activeController != null && activeController.getPackageName().equals(pkg)) {
            setActiveSession(activeController);
        }
    }

    /** Packages whose sessions the user hid (swiped the player away); not reported until they play again. */
    public Set hiddenPackages = Collections.emptySet();
    /** The hidden sessions' controllers, each watched by a HiddenSessionCallback. */
    public Set hiddenControllers = Collections.emptySet();
}
