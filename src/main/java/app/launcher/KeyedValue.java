package app.launcher;

public interface KeyedValue extends CoroutineContextLike {
    ContextKey getKey();
}
