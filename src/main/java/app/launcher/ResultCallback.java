package app.launcher;

/**
 * Single-method callback; the argument is an unchecked Object.
 */
public interface ResultCallback  {

    /**
     * @param o the input argument
     */
    void accept(Object o);
}
