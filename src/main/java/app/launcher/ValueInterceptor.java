package app.launcher;

/**
 * What a script scope (NotificationDump's scope form) runs each value through: it gets the scope and the value and
 * gives the value that stands (a Jump ends a block early).
 */
public interface ValueInterceptor {
    ScriptValue apply(NotificationDump scope, ScriptValue value);
}
