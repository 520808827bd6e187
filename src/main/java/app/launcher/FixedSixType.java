/*
 * TypeBase subclass that always passes 6 to its parent constructor.
 */
package app.launcher;

public final class FixedSixType extends TypeBase {
	public FixedSixType() {
		super(6);
	}
}
