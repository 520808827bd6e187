package app.launcher;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The app lists (the registry's AppLists) the app options check an item against: favorites, the
 * blacklist (hidden apps), apps kept out of suggestions, the current suggestions and media apps.
 */
public final class AppListStore implements AppLists {
    public final Set favorites = new LinkedHashSet();
    public final Set blacklist = new LinkedHashSet();
    public final Set suggestionBlacklist = new LinkedHashSet();
    public final Set suggestions = new LinkedHashSet();
    public final Set mediaApps = new LinkedHashSet();
}
