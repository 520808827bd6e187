package app.launcher;

/**
 * Single-method contract mapping a character sequence and an int to an int.
 */
public interface IndexFinder {
    int indexOf(CharSequence chars, int index);
}
