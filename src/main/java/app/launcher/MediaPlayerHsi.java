package app.launcher;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import dralalio.launcher.R;

/**
 * The home screen's media player tile for the playing session: follows the player's playback
 * state through its controller callback, polls the playback position once a second while playing,
 * and redraws when the theme colors change (HomeScreen unregisters both when it drops the tile).
 */
public final class MediaPlayerHsi extends LayoutItem implements HomeHsi, SortableItem, ComparableItem, Observer<Object> {
    public final PlayerSession session;
    public final MediaSessionListener listener;
    public final ScreenHost host;
    public final Object themeManager;
    public final AppLauncher appLauncher;
    public final Object imageLoader;
    public final SharedPreferences preferences;
    public final ProStore analytics;
    public final MediaController controller;
    public final MediaSession.Token sessionId;
    public final MediaController.Callback controllerCallback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PlaybackState playbackState;
    public Runnable pendingUpdate;
    public long position;

    public MediaPlayerHsi(PlayerSession session, MediaSessionListener listener, ScreenHost host, Object themeManager,
            AppLauncher appLauncher, Object imageLoader, SharedPreferences preferences, ProStore analytics) {
        super(6);
        this.session = session;
        this.listener = listener;
        this.host = host;
        this.themeManager = themeManager;
        this.appLauncher = appLauncher;
        this.imageLoader = imageLoader;
        this.preferences = preferences;
        this.analytics = analytics;
        this.controller = session.controller;
        this.sessionId = session.id;
        this.playbackState = session.state;
        this.controllerCallback = new MediaController.Callback() {
            @Override
            public void onPlaybackStateChanged(PlaybackState state) {
                playbackState = state;
                if (pendingUpdate == null && !isPaused()) {
                    startProgressUpdates();
                }
                updateProgress(true);
            }

            @Override
            public void onMetadataChanged(MediaMetadata metadata) {
                // A new track: the tile shows its title and art.
                redraw();
            }

            @Override
            public void onSessionDestroyed() {
                // The player is gone: the listener drops the tile.
                MediaPlayerHsi.this.listener.onSessionChanged(null);
            }
        };
        controller.registerCallback(controllerCallback);
        ((launcher.LookState) themeManager).themeState.observeForever(this);
        if (!isPaused()) {
            startProgressUpdates();
        }
        updateProgress(false);
    }

    public boolean isPaused() {
        PlaybackState state = playbackState;
        return state == null || state.getState() != PlaybackState.STATE_PLAYING;
    }

    /** Polls the position once a second until playback pauses. */
    public void startProgressUpdates() {
        Runnable update = new Runnable() {
            @Override
            public void run() {
                if (isPaused()) {
                    pendingUpdate = null;
                    return;
                }
                updateProgress(true);
                handler.postDelayed(this, 1000L);
            }
        };
        pendingUpdate = update;
        handler.postDelayed(update, 1000L);
    }

    /**
     * Works out the playback position from the last state (its position plus the time played
     * since, at its speed); redraws the tile when notify is set and the tile is in the list.
     */
    public void updateProgress(boolean notify) {
        PlaybackState state = playbackState;
        if (state == null) {
            position = 0L;
        } else if (isPaused()) {
            position = state.getPosition();
        } else {
            long elapsed = SystemClock.elapsedRealtime() - state.getLastPositionUpdateTime();
            position = state.getPosition() + (long) (elapsed * state.getPlaybackSpeed());
        }
        if (notify) {
            redraw();
        }
    }

    private void redraw() {
        ItemListAdapter adapter = host.getAdapter();
        int index = adapter.getItems().indexOf(this);
        if (index >= 0) {
            adapter.notifyChanged(index);
        }
    }

    @Override
    public void onChanged(Object colors) {
        redraw();
    }

    /**
     * Shows the session's title and subtitle (its metadata's description), its art (the description's bitmap, else the
     * default note icon) and the play/pause button for the current state; the button pauses or plays the session. The skip
     * buttons skip to the next or previous track.
     */
    @Override
    public void bind(ItemClickData holder) {
        NowPlayingViewHolder tile = (NowPlayingViewHolder) holder;
        MediaMetadata metadata = controller.getMetadata();
        MediaDescription description = metadata != null ? metadata.getDescription() : null;
        CharSequence title = description != null ? description.getTitle() : null;
        // The title is only reset when it changed: setSelected(true) starts its marquee, which a reset would restart.
        if (!TextUtils.equals(tile.titleView.getText(), title)) {
            tile.titleView.setText(title);
            tile.titleView.setSelected(true);
        }
        tile.subtitleView.setText(description != null ? description.getSubtitle() : null);
        Bitmap art = description != null ? description.getIconBitmap() : null;
        tile.setArt(art != null ? new BitmapDrawable(tile.context.getResources(), art)
                : DrawableLoader.load(tile.context, R.drawable.ic_music_note_24dp));
        tile.iconView.setImageDrawable(isPaused() ? tile.pauseIcon : tile.playIcon);
        tile.iconView.setOnClickListener(v -> {
            if (isPaused()) {
                controller.getTransportControls().play();
            } else {
                controller.getTransportControls().pause();
            }
        });
        tile.view.findViewById(R.id.action_skip_next).setOnClickListener(v -> controller.getTransportControls().skipToNext());
        tile.view.findViewById(R.id.action_skip_previous).setOnClickListener(v -> controller.getTransportControls().skipToPrevious());
        // Tapping the tile opens the player's own activity when the session offers one.
        holder.view.setOnClickListener(v -> {
            if (controller.getSessionActivity() != null) {
                try {
                    controller.getSessionActivity().send();
                } catch (android.app.PendingIntent.CanceledException ignored) {
                }
            }
        });
    }

    @Override
    public int homeType() {
        return viewType;
    }

    @Override
    public int getSpanSize() {
        return 2;
    }

    @Override
    public int getPriority() {
        return 2;
    }

    @Override
    public int compareTo(Object other) {
        return Integer.compare(getPriority(), ((SortableItem) other).getPriority());
    }
}
