package ninja.sesame.lib.bridge.v1;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Sesame's bridge library class (ninja.sesame.lib.bridge.v1, not available to the
 * build): what a Sesame search answers, its matching shortcuts, its quick searches (searches inside
 * other apps for the query) and its suggestions.
 */
public class SearchResults {
    public List<SesameShortcut> shortcutResults = new ArrayList<>();
    public List<SesameShortcut> quickSearchResults = new ArrayList<>();
    public List<SesameShortcut> suggestions = new ArrayList<>();
}
