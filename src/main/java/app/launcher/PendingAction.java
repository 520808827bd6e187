package app.launcher;

/**
 * An action kept until it is run; perform carries it out.
 */
public abstract class PendingAction {
    public abstract void perform();
}
