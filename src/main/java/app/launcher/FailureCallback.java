/*
 * Declares a single-method callback that is handed an Exception.
 */
package app.launcher;

public interface FailureCallback {

    void onFailure(Exception error);

}
