/*
 * A single shared instance, created when the class is initialized.
 */
package app.launcher;

public final class SharedInstanceHolder
{
	public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
