package app.launcher;

/**
 * An action that runs when launched.
 */
public abstract class BaseAction {
    public abstract void launch();
}
