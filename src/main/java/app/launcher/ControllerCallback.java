package app.launcher;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaDescription;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

/**
 * NowPlayingHolder's session callback: a new playback state updates the play flag (and the item),
 * new metadata the description, the embedded art and whether art must be loaded, then redraws.
 */
public final class ControllerCallback extends MediaController.Callback {
    public final NowPlayingHolder holder;

    public ControllerCallback(NowPlayingHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        if (state != null) {
            holder.applyPlaybackState(state, true);
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        MediaDescription description = metadata != null ? metadata.getDescription() : null;
        holder.description = description;
        Bitmap icon = description != null ? description.getIconBitmap() : null;
        holder.embeddedArt = icon != null ? new BitmapDrawable(holder.context.getResources(), icon) : null;
        holder.updateArtState();
        holder.updateSelection(false);
    }
}
