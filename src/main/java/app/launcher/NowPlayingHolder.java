/*
 * Shows the active media session as a home screen list item: title, subtitle, a play/pause icon
 * and artwork, with taps routed to the session's transport controls or to the player app. The
 * constructor reads the session's current metadata and playback state, then registers a controller
 * callback and observes the theme state so later changes reach applyPlaybackState and onChanged.
 * Artwork comes from the embedded icon bitmap, from a coroutine launched in bind when
 * updateArtState finds another source, or from a cached tinted default icon. Changes are pushed to
 * the list by updateSelection, which finds this item in the HomeScreen list by binary search.
 */
package app.launcher;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;

import java.util.Collections;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class NowPlayingHolder extends LayoutItem implements ComparableItem, ItemState {
    public static final NowPlayingCompanion Companion = new NowPlayingCompanion();
    /**
     * Checked in this order by hasArtworkUri; a non-null string under any one of these keys counts
     * as a loadable artwork source.
     */
    public static final String[] artworkUriKeys = {
            MediaMetadata.METADATA_KEY_ALBUM_ART_URI, MediaMetadata.METADATA_KEY_ART_URI, MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI
    };

    public final DotsChangeEvent service;
    public final MediaSessionListener adapter;
    public final ScreenHost position;
    public final Context context;
    public final ToggleModel mediaItem;
    public final DiModuleF viewModel;
    public final CoroutineScope scope;
    public final SelectionModel selection;
    public final MediaController mediaController;
    public final int displayMode;
    public final MediaController.TransportControls transportControls;
    public NotificationItem notification;
    public MediaDescription description;
    public Drawable embeddedArt;
    public Drawable artDrawable;
    public TintedScaledDrawable defaultArt;
    /**
     * Both values scale the minimum fling velocity; for a scaled velocity of 100, swipeDistance is
     * -500 and pressOffset is -5, used as start offsets for the skip and play spring animations.
     */
    public final float swipeDistance;
    public final float pressOffset;
    public final SpringAnimation skipSpring;
    public final SpringAnimation playSpring;
    /**
     * These constants are what getViewType, isDraggable and getItemType return; the super call
     * also passes 6.
     */
    public final int viewType2 = 6;
    public final boolean draggable = true;
    public final int stackDepth = 3;
    /**
     * Set only by updateArtState; bind reads it to decide whether to launch an async artwork load.
     */
    public boolean needsArtLoad;
    /**
     * Null means unknown; the constructor starts it at true, so a session with no playback state
     * shows as playing.
     */
    public Boolean isPlaying;
    /**
     * The latest artwork load started by bind, kept so updateArtState can cancel it.
     */
    public Job artworkJob;
    public final ControllerCallback callback;

    public NowPlayingHolder(DotsChangeEvent service, MediaSessionListener adapter, ScreenHost position, Context context, ToggleModel mediaItem, DiModuleF viewModel, CoroutineScope scope, SelectionModel selection) {
        super(6);
        this.service = service;
        this.adapter = adapter;
        this.position = position;
        this.context = context;
        this.mediaItem = mediaItem;
        this.viewModel = viewModel;
        this.scope = scope;
        this.selection = selection;
        this.mediaController = service.mediaController;
        this.displayMode = service.displayMode;
        this.transportControls = mediaController.getTransportControls();
        this.notification = service.notification;
        MediaMetadata metadata = mediaController.getMetadata();
        // Only the description's icon bitmap becomes embeddedArt; any other artwork source is left
        // to updateArtState.
        this.description = metadata != null ? metadata.getDescription() : null;
        MediaDescription desc = description;
        Drawable art = null;
        if (desc != null) {
            Bitmap iconBitmap = desc.getIconBitmap();
            art = iconBitmap != null ? new BitmapDrawable(context.getResources(), iconBitmap) : null;
        }
        this.embeddedArt = art;
        this.swipeDistance = (float) ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * -5.0f;
        this.pressOffset = (float) ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * -0.05f;
        // playSpring settles at scale 1 with looser damping for a bounce on press, and skipSpring
        // settles at translation 0.
        SpringAnimation spring = new SpringAnimation(1.0f);
        spring.setDampingRatio(0.6f);
        spring.setStiffness(400.0f);
        this.playSpring = spring;
        SpringAnimation spring2 = new SpringAnimation(0.0f);
        spring2.setDampingRatio(0.75f);
        spring2.setStiffness(200.0f);
        this.skipSpring = spring2;
        this.callback = new ControllerCallback(this);
        this.isPlaying = true;
        PlaybackState playbackState = mediaController.getPlaybackState();
        if (playbackState != null) {
            // Passing false applies the state without notifying the list from inside the
            // constructor.
            applyPlaybackState(playbackState, false);
        }
        // Listeners are attached only after every field is set, because their callbacks read this
        // object's state.
        mediaController.registerCallback(callback);
        ((launcher.LookState) viewModel).themeState.observeForever(this);
        updateArtState();
    }

    @Override
    public final int getViewType() {
        return viewType2;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final boolean isDraggable() {
        return draggable;
    }

    @Override
    public final int getItemType() {
        return stackDepth;
    }

    /**
     * Cancels any running load, then needs an async load only when there is no embedded art and
     * either the notification has a large icon (Marshmallow or later) or the metadata has an
     * artwork URI. Without a load, artDrawable is cleared, so bind falls back to the default art.
     */
    public final void updateArtState() {
        Job job = artworkJob;
        if (job != null) {
            job.cancel(null);
        }
        // Artwork has to be loaded asynchronously when there is no embedded bitmap but another source exists
        boolean loadArt = false;
        if (embeddedArt == null) {
            NotificationItem item = notification;
            if ((FeatureFlags.isMarshmallowOrLater && item.notification.getLargeIcon() != null) || hasArtworkUri()) {
                loadArt = true;
            }
        }
        needsArtLoad = loadArt;
        if (!loadArt) {
            artDrawable = null;
        }
    }

    @Override
    public final void onBind(ItemInfo listCallbacks, ItemClickData itemClickData, View view) {
        int id = view.getId();
        View itemView = itemClickData.itemView;
        if (id == R.id.action_play) {
            // A null isPlaying counts as not playing, so the tap sends play.
            if (CoroutineUtils.areEqual(isPlaying, Boolean.TRUE)) {
                transportControls.pause();
            } else {
                transportControls.play();
            }
            // Both scale axes share playSpring and start pressOffset away, then spring back to 1.
            SpringAnimator cpj = new SpringAnimator(view, SpringAnimator.SCALE_X);
            cpj.spring = playSpring;
            cpj.offset = pressOffset;
            cpj.start(1.0f);
            SpringAnimator cpj2 = new SpringAnimator(view, SpringAnimator.SCALE_Y);
            cpj2.spring = playSpring;
            cpj2.offset = pressOffset;
            cpj2.start(1.0f);
        } else if (id == R.id.action_skip_next) {
            skipTrack(itemView, true);
        } else if (id == R.id.action_skip_previous) {
            skipTrack(itemView, false);
        } else if (notification.triggerContent(mediaItem, view)) {
            // handled by the notification's content action
        } else {
            // The content was not handled by the notification, so the session's activity is
            // opened, with launch options built from the clicked view on Marshmallow or later. A
            // CanceledException leaves startedIntent false and falls through to launching the app.
            MediaController musicController = mediaController;
            PendingIntent sessionActivity = musicController.getSessionActivity();
            Context context = this.context;
            boolean startedIntent = false;
            if (sessionActivity != null) {
                try {
                    if (FeatureFlags.isMarshmallowOrLater) {
                        PendingIntentSender.sendWithOptions(sessionActivity, context, null, ActivityOptionsFactory.makeOptions(context, view));
                    } else {
                        sessionActivity.send();
                    }
                    startedIntent = true;
                } catch (PendingIntent.CanceledException ignored) {
                }
            }
            if (!startedIntent) {
                // Falls back to the launcher activity of the controller's package.
                Intent intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setPackage(musicController.getPackageName());
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                // Scale up from a centered square of the clicked view
                Bundle options = (width >= height
                        ? ActivityOptions.makeScaleUpAnimation(view, (width - height) / 2, 0, height, height)
                        : ActivityOptions.makeScaleUpAnimation(view, 0, (height - width) / 2, width, width)).toBundle();
                // A fresh bundle stands in when toBundle returns null, so the splash screen option
                // can still be added.
                if (options == null) {
                    options = new Bundle();
                }
                if (FeatureFlags.supportsSplashScreenStyle) {
                    options.putInt("android.activity.splashScreenStyle", 1);
                }
                ActivityStarter.startActivity(context, intent, options, 8);
            }
        }
    }

    @Override
    public final boolean performAction(ActionDispatcher actionHost, ItemClickData itemClickData, View view) {
        // Disables the selection state for this item's position and reports the action as handled.
        selection.getState(position).setEnabled(false);
        return true;
    }

    @Override
    public final void bind(ItemClickData itemClickData) {
        String str = null;
        // Only a NowPlayingViewHolder can be bound; any other holder throws
        // IllegalArgumentException.
        if (itemClickData instanceof NowPlayingViewHolder) {
            NowPlayingViewHolder holder = (NowPlayingViewHolder) itemClickData;
            MediaDescription desc = description;
            if (desc != null) {
                CharSequence title = desc.getTitle();
                if (title != null) {
                    str = title.toString();
                }
            }
            TextView textView = holder.titleView;
            // The title and its selected flag are set only when the text changes, so rebinding
            // with the same title leaves the view's state as it is.
            if (!CoroutineUtils.areEqual(textView.getText().toString(), str)) {
                textView.setText(str);
                textView.setSelected(true);
            }
            MediaDescription subtitleDesc = description;
            holder.subtitleView.setText(subtitleDesc != null ? subtitleDesc.getSubtitle() : null);
            Drawable pausePlayDrawable = CoroutineUtils.areEqual(isPlaying, Boolean.TRUE) ? holder.playIcon : holder.pauseIcon;
            holder.iconView.setImageDrawable(pausePlayDrawable);
            // Artwork order: embedded bitmap first, then artDrawable or the default art when no
            // load is needed, otherwise a new ArtLoadBlock coroutine.
            Drawable embeddedArt = this.embeddedArt;
            if (embeddedArt != null) {
                holder.setArt(embeddedArt, false);
            } else if (!needsArtLoad) {
                Drawable fallback = this.artDrawable;
                holder.setArt(fallback == null ? getDefaultArt() : fallback, false);
            } else {
                Job launched = CoroutineUtils.launch(this.scope, null, new ArtLoadBlock(this, holder, null), 3);
                // The holder may be recycled from an earlier bind, so its previous job is
                // cancelled before the new one is stored in both the holder and this item.
                Job previousJob = holder.artworkJob;
                if (previousJob != null) {
                    previousJob.cancel(null);
                }
                holder.artworkJob = launched;
                this.artworkJob = launched;
            }
        } else {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public final int compareTo(Object other) {
        return ItemUtils.compare(this, (ComparableItem) other);
    }

    public final void skipTrack(View view, boolean next) {
        // In right-to-left layouts the skip buttons are mirrored
        boolean forward = next ^ LayoutDirections.isRtl(view);
        if (forward) {
            transportControls.skipToNext();
        } else {
            transportControls.skipToPrevious();
        }
        SpringAnimator cpj = new SpringAnimator(view, SpringAnimator.TRANSLATION_X);
        cpj.spring = skipSpring;
        // swipeDistance is negative, so a forward skip starts at a positive offset and a backward
        // skip at a negative one, and both spring back to 0.
        cpj.offset = forward ? -swipeDistance : swipeDistance;
        cpj.start(0.0f);
    }

    public final void applyPlaybackState(PlaybackState playbackState, boolean updateItem) {
        // States are PlaybackState constants: 6 is STATE_BUFFERING and leaves isPlaying unchanged,
        // 3 is STATE_PLAYING, and every other state counts as not playing.
        int state = playbackState.getState();
        // Buffering keeps the previous play state
        if (state != 6) {
            boolean playing = false;
            if (state == 3) {
                playing = true;
            }
            Boolean current = this.isPlaying;
            // The list is notified only when the value actually changes, or when it was still
            // unknown.
            if (current == null || !CoroutineUtils.areEqual(current, playing)) {
                this.isPlaying = Boolean.valueOf(playing);
                if (updateItem) {
                    updateSelection(true);
                }
            }
        }
    }

    /**
     * Built lazily and cached until onChanged clears it: a music note icon tinted with the
     * wallpaper's primary color on its background color.
     */
    public final Drawable getDefaultArt() {
        TintedScaledDrawable cached = defaultArt;
        if (cached != null) {
            return cached;
        }
        ColorAttrs wallpaperColors = ((launcher.LookState) viewModel).getWallpaperColors();
        TintedScaledDrawable artDrawable2 = new TintedScaledDrawable(DrawableLoader.load(context, R.drawable.ic_music_note_24dp), wallpaperColors.primaryColor, wallpaperColors.background);
        defaultArt = artDrawable2;
        return artDrawable2;
    }

    @Override
    public final void onChanged(Object colors) {
        // Dropping the cache and sending a full rebind (null payload) makes the next bind rebuild
        // the default art from the new colors.
        defaultArt = null;
        updateSelection(false);
    }

    public final boolean hasArtworkUri() {
        // The metadata URI check applies only on Pie or later; earlier versions always report no
        // URI.
        if (!FeatureFlags.isPieOrLater) {
            return false;
        }
        MediaMetadata metadata = mediaController.getMetadata();
        if (metadata == null) {
            return false;
        }
        for (String key : artworkUriKeys) {
            if (metadata.getString(key) != null) {
                return true;
            }
        }
        return false;
    }

    public final void updateSelection(boolean add) {
        HomeScreen presenter = (HomeScreen) adapter;
        // The binary search needs getHsiList sorted by hsiComparator; a negative index means the
        // item is not listed, and nothing is notified.
        int index = Collections.binarySearch(presenter.getHsiList(), this, presenter.hsiComparator);
        if (index >= 0) {
            WrapperHolder hsi = presenter.hostView;
            if (add) {
                // A playback change sends payload 2 for a partial update, while a theme change
                // sends null for a full rebind.
                hsi.notifier.notifyItemRangeChanged(index, 1, 2);
            } else {
                hsi.notifier.notifyItemRangeChanged(index, 1, null);
            }
        }
    }

    @Override
    public final boolean isFlagSupported(int flag) {
        NotificationItem item = notification;
        // A dismissible notification handles the dismissal itself; otherwise the session is
        // stopped and hidden through the notification listener's session helper.
        if (item.dismissible) {
            return item.dismiss(mediaItem);
        }
        // Playback is stopped before the listener check, so it stops even when the method returns
        // false.
        transportControls.stop();
        NotificationListener listener = NotificationListener.getListener();
        if (listener == null) {
            ErrorReporter.report(new IllegalStateException("Listener is null"));
            return false;
        }
        ListenerState tracker = listener.getMediaSessionHelper();
        Set hiddenPackages = tracker.hiddenPackages;
        MediaController controller = mediaController;
        // The package and controller are added to the hidden sets, a HiddenSessionCallback is
        // registered on the controller, and the active sessions are published again so the lists
        // reflect the change.
        tracker.hiddenPackages = SetUtils.plus(hiddenPackages, controller.getPackageName());
        tracker.hiddenControllers = SetUtils.plus(tracker.hiddenControllers, controller);
        controller.registerCallback(new HiddenSessionCallback(tracker, controller));
        tracker.notifySessions(tracker.activeSessions);
        return true;
    }

    @Override
    public final int compareToItem(ComparableItem other) {
        // Ordering is delegated to ItemUtils.compare; compareTo above casts its argument and
        // throws ClassCastException for anything that is not a ComparableItem.
        return ItemUtils.compare(this, other);
    }

    @Override
    public final String toString() {
        return "Mhsi()";
    }
}
