/*
 * Callback that receives integer-coded messages with an object payload, plus a readiness
 * notification.
 */
package app.launcher;

public interface Callback2 {
    void handleMessage(int i, Object obj);

    void onReady();
}
