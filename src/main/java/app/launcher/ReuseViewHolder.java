package app.launcher;

/**
 * A view holder that is rebound in place on a change: CustomItemAnimator runs no change animation for it.
 */
public interface ReuseViewHolder {
}
