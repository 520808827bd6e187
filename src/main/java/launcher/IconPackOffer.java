package launcher;

/**
 * The backend's offer of a paid icon pack for an item (Fetcher.fetchIconPackOffer); IconLoader.handleIconPackResult
 * shows it in the offer dialog, which names its title, instead of the plain pack list.
 */
public final class IconPackOffer {
    public final String title;

    public IconPackOffer(String title) {
        this.title = title;
    }
}
