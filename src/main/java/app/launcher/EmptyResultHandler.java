/*
 * Shared singleton handler that returns null for every result it gets.
 */
package app.launcher;

public final class EmptyResultHandler extends BaseResultHandler {
    public static final EmptyResultHandler INSTANCE = new EmptyResultHandler();

    @Override
    public final Object handle(Result result) {
        return null;
    }
}
