/*
 * Names the three kinds of dialog button: positive, negative and neutral.
 */
package app.launcher;

public enum DialogButton {
    POSITIVE,
    NEGATIVE,
    NEUTRAL;

    DialogButton() {
    }

}
