/*
 * Callback that receives an event made of a long, a Bundle and two strings.
 */
package app.launcher;

import android.os.Bundle;

public interface EventListener {
    void onEvent(long j, Bundle bundle, String str, String str2);
}
