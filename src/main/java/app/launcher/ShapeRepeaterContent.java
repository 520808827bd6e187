package app.launcher;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.RepeaterContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * The content a kind-1 {@link Shape} (a repeater: copies, offset, transform) draws with: Lottie's
 * repeater content over the shape's values.
 */
public final class ShapeRepeaterContent extends RepeaterContent {
    public ShapeRepeaterContent(LottieDrawable drawable, BaseLayer layer, Shape shape) {
        super(drawable, layer, new Repeater(shape.label, shape.bounds, (AnimatableFloatValue) shape.position,
                (AnimatableTransform) shape.size, shape.filled));
    }
}
