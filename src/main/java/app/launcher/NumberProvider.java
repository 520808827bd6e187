/*
 * Interface that evaluates an Expression and returns a Number.
 */
package app.launcher;

public interface NumberProvider {
	abstract Number evaluate(Expression expression);
}
