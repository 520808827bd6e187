package app.launcher;

/**
 * A package's header row in the favourites' widget suggestions (ActionLambda kinds 7/8: a click
 * opens or closes that package's previews): the package's key, and the date Limiter mode 23
 * orders the rows by.
 */
public class UsageEntry extends DatedItem {
    public final PackageKey key;

    public UsageEntry(PackageKey key, long date) {
        super(date);
        this.key = key;
    }
}
