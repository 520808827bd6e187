package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlinx.coroutines.Job;

/**
 * Tile view type 6 (TileFactory's `DividerTile`): home's now-playing item, the playing session's art, title and
 * subtitle and its play/pause button. playIcon shows while playing (a tap pauses), pauseIcon while paused.
 */
public final class NowPlayingViewHolder extends ItemClickData {
    public final ImageView artView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final Drawable playIcon;
    public final Drawable pauseIcon;

    public NowPlayingViewHolder(TileHost host, ViewGroup parent) {
        super(host, ViewUtils.inflate(parent, R.layout.home_tile_now_playing), false);
        this.artView = view.findViewById(R.id.art_image_view);
        this.titleView = view.findViewById(R.id.title);
        this.subtitleView = view.findViewById(R.id.subtitle);
        this.iconView = view.findViewById(R.id.action_play);
        this.playIcon = DrawableLoader.load(context, R.drawable.ic_pause_24dp);
        this.pauseIcon = DrawableLoader.load(context, R.drawable.ic_play_24dp);
    }

    /** Shows the art (the session's own, or the default note icon). */
    public void setArt(Drawable art) {
        artView.setImageDrawable(art);
    }

    /** The art load running for this tile (NowPlayingHolder cancels it when the tile is bound again). */
    public Job artworkJob;

    /** Shows the art; a loaded one (animate) fades in. */
    public void setArt(Drawable art, boolean animate) {
        artView.setImageDrawable(art);
        if (animate) {
            artView.setAlpha(0.0f);
            artView.animate().alpha(1.0f).start();
        }
    }
}
