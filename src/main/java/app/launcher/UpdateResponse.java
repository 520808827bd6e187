/*
 * The three possible responses to an update: accepted, dismissed or failed.
 */
package app.launcher;

public enum UpdateResponse {
    ACCEPT_UPDATE,
    DISMISS_UPDATE,
    FAILED_UPDATE;

    UpdateResponse() {}
}
