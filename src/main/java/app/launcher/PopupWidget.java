package app.launcher;

/**
 * A widget popup left pending for a package (PopupWidgetController.popupWidget): the package's key and the time it was
 * recorded; PagingPresenter drops it once it is ten minutes old or belongs to another source.
 */
public final class PopupWidget {
    public final PackageKey key;
    public final long timestamp;
    /** The reply typed in the package's popup and not sent (ActionPopup restores it when the reply field shows again). */
    public final CharSequence text;

    public PopupWidget(PackageKey key, long timestamp, CharSequence text) {
        this.key = key;
        this.timestamp = timestamp;
        this.text = text;
    }
}
