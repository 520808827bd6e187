package launcher;

/**
 * The backend's offer of a paid icon pack for an item (Fetcher.fetchIconPackOffer); IconLoader.handleIconPackResult
 * shows it in the offer dialog instead of the plain pack list. No member is read through this type.
 */
public interface IconPackOffer {
}
