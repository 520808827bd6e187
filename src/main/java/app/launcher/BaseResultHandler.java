package app.launcher;

/**
 * Turns a Result (a payload or an error) into the value its caller goes on with.
 */
public abstract class BaseResultHandler {
    public abstract Object handle(Result result);
}
