package app.launcher;

/**
 * Exposes a sheet's shown content with change notification and dismissal.
 */
public interface SheetController {
    public void notifyChanged();

    public boolean isShowing();

    public MenuPopup getContent();

    public void dismiss();
}
