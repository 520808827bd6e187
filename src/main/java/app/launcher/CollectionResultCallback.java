/*
 * Receives either a collection of items with its result state, or a dismissal.
 */
package app.launcher;

import java.util.Collection;

public interface CollectionResultCallback {
    Object onResult(Collection items, ResultState state);

    void onDismiss();
}
