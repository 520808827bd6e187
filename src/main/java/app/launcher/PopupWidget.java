package app.launcher;

/**
 * A widget popup left pending for a package (PopupWidgetController.popupWidget): the package's key and the time it was
 * recorded; PagingPresenter drops it once it is ten minutes old or belongs to another source.
 */
public final class PopupWidget {
    public final PackageKey key;
    public final long timestamp;

    public PopupWidget(PackageKey key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }
}
