package app.launcher;

/** Takes one value. */
public interface Consumer1 {
    void accept(Object value);
}
