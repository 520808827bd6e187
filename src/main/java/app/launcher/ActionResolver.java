package app.launcher;

/**
 * Picks a handler for a key (a prompt, tip, card or batch event); canHandle comes before resolveAction. Kotlin's generic
 * interface, whose erased form R8 left: each implementer names its key, model and result types.
 */
public interface ActionResolver<K, M, R> {
    boolean canHandle(K key);
    R resolveAction(
            K key,
            M model
    );
}
