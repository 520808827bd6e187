/*
 * Interface combining Receiver and Sender into one type, adding no members.
 */
package app.launcher;

public interface ListenerBridge extends Receiver, Sender {
}
