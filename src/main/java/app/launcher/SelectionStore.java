/*
 * Declares a store of string tags with an enabled flag, a count, clearing, adding and saving.
 */
package app.launcher;

import java.util.Set;

public interface SelectionStore {
    boolean isEnabled();
    int size();
    void clear();
    Set getTags();
    void addTag(String tag);
    void saveTags(AccountAccessor2 ctx, Set set);
}
