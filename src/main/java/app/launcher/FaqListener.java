package app.launcher;

/**
 * Told when a FAQ row's header is clicked (to expand or collapse it); link clicks go through
 * ClickHandler kind 5.
 */
public interface FaqListener {
    void onFaqClicked(FaqItem item);
}
