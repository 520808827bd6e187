package app.launcher;

/**
 * Told when the home screen is shown, hidden, destroyed or changes state (PurchaseProBanner
 * implements it and ignores all four).
 */
public interface HomeStateListener {
    void onHomeShown();

    void onHomeStateChanged(HomeState state);

    void onHomeHidden();

    void onHomeDestroyed();
}
