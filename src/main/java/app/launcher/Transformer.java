/*
 * One operation that turns a ScriptValue into a ScriptResult.
 */
package app.launcher;

public interface Transformer {
    ScriptResult transform(ScriptValue untyped);

}
