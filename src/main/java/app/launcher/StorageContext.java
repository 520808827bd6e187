/*
 * Holds an Android Context with a Tagged data store, so both travel as one value.
 */
package app.launcher;

import android.content.Context;

public final class StorageContext {
        public final Context context;
        public final Tagged dataStore;

        public StorageContext(Context context, Tagged dataStore) {
            this.context = context;
            this.dataStore = dataStore;
        }
    }
