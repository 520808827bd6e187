package app.launcher;

/**
 * A view holder that shows its own changes in place: CustomItemAnimator runs no change animation for it.
 */
public interface ChangeViewHolder {
}
