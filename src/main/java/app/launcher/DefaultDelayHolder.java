/*
 * Chooses, once at class load, the DelayProvider stored in the static dispatcher field. The
 * kotlinx.coroutines.main.delay system property decides between the shared DefaultDelay.DEFAULT
 * and a DefaultDelay wrapping the main dispatcher.
 */
package app.launcher;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatchersKt;

public abstract class DefaultDelayHolder {
    public static final DelayProvider dispatcher;

    static {
        String str;
        DelayProvider delayProvider;
        boolean z = false;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException unused) {
            str = null;
        }
        // Boolean.parseBoolean is true only for "true" in any letter case; any other value leaves
        // z false.
        if (str != null) {
            z = Boolean.parseBoolean(str);
        }
        if (!z) {
            delayProvider = DefaultDelay.DEFAULT;
        } else {
            // The main dispatcher serves as delay source only when it supports delays.
            MainCoroutineDispatcher dispatcher2 = Dispatchers.getMain();
            delayProvider = MainDispatchersKt.isMissing(dispatcher2) || !(dispatcher2 instanceof Delay)
                    ? DefaultDelay.DEFAULT : new DefaultDelay((Delay) dispatcher2);
        }
        dispatcher = delayProvider;
    }
}
