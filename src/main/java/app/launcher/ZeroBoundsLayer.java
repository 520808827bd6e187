/*
 * A layer that draws nothing and reports empty bounds: mapRect lets the base class run, then
 * overwrites the result with zeros.
 */
package app.launcher;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class ZeroBoundsLayer extends LayerBase {
	public ZeroBoundsLayer(LottieAnimationState animationState, LayerSettings layerSettings) {
		super(animationState, layerSettings);
	}

	@Override
	public final void mapRect(RectF parentBoundsF, Matrix sTempMatrix, boolean applyTransformations) {
		super.mapRect(parentBoundsF, sTempMatrix, applyTransformations);
		// Runs after super, so whatever the base computed is discarded.
		parentBoundsF.set(0f, 0f, 0f, 0f);
	}

	@Override
	public final void draw(Canvas parent, Matrix parentMatrix, int ancestorAlpha) {
	}
}
