package app.launcher;

/**
 * A unit of work with one method, so a lambda can implement it; DelegatingRunnable runs it.
 */
public interface Action {
    void perform();
}
