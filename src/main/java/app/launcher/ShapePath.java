/*
 * Lottie content model for one shape path. toContent builds Lottie's own ShapePath model from the
 * same four fields and wraps it in a ShapeContent bound to the given drawable and layer, so each
 * call yields fresh content.
 */
package app.launcher;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ShapeContent;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class ShapePath implements ContentModel {

    public final String name;
    /**
     * Copied unchanged into Lottie's model.
     */
    public final int index;
    public final AnimatableShapeValue edge;
    /**
     * Passed unchanged into Lottie's model together with the animated edge.
     */
    public final boolean closed;

    public ShapePath(String name, int index, AnimatableShapeValue edge, boolean closed) {
        this.name = name;
        this.index = index;
        this.edge = edge;
        this.closed = closed;
    }

    @Override
    public Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
        // This class shares its simple name with Lottie's model, so the library type needs its
        // fully qualified name here.
        return new ShapeContent(drawable, layer, new com.airbnb.lottie.model.content.ShapePath(name, index, edge, closed));
    }

    @Override
    public String toString() {
        // Only name and index are printed; two instances whose edge or closed flag differ print
        // the same text.
        return "ShapePath{" +
                "name=" + name +
                ", index=" + index +
                '}';
    }
}
