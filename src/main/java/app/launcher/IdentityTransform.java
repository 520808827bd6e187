/*
 * Implements Transformer2 by handing back the given ResourceResult unchanged.
 */
package app.launcher;

public final class IdentityTransform implements Transformer2 {
	@Override
	public final ResourceResult transform(ResourceResult y) {
		return y;
	}
}
