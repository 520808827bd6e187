/*
 * Describes a Lottie shape model in one of two forms, chosen by the constructor that runs: the
 * form taking two AnimatableValues sets kind 0, and the form taking an AnimatableTransform sets
 * kind 1. toContent and toString both branch on kind, so kind must match what size holds. Kind 0
 * stores an AnimatableValue there, and kind 1 stores an AnimatableTransform.
 */
package app.launcher;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class Shape implements ContentModel {
    public final String label;
    /**
     * Typed Object because it holds an AnimatableTransform for kind 1 and an AnimatableValue for
     * kind 0; the cast in toString depends on this.
     */
    public final Object size;
    public final AnimatableValue position;
    public final AnimatableFloatValue bounds;
    public final boolean filled;
    // 0 when built by the rectangle constructor, 1 otherwise
    public final int kind;

    /**
     * Sets kind 1 (a repeater: copies, offset, transform), so this form creates a repeater renderer
     * and prints the default string.
     */
    public Shape(String label, AnimatableFloatValue bounds, AnimatableFloatValue position, AnimatableTransform size, boolean filled) {
        this.kind = 1;
        this.label = label;
        this.bounds = bounds;
        this.position = position;
        this.size = size;
        this.filled = filled;
    }

    @Override
    public Content toContent(LottieDrawable lottieAnimationState, LottieComposition renderOptions, BaseLayer layerParent) {
        // Kind decides the renderer; kind 0 comes only from the constructor taking a position and
        // an extent.
        if (this.kind != 0) {
            return new app.launcher.ShapeRepeaterContent(lottieAnimationState, layerParent, this);
        }
        return new app.launcher.RoundedPathShape(lottieAnimationState, layerParent, this);
    }
    
    @Override
    public String toString() {
        // Kind 1 falls back to Object.toString, which gives the class name and hash code.
        if (this.kind != 0) {
            return super.toString();
        }
        StringBuilder builder = new StringBuilder("RectangleShape{position=");
        builder.append(this.position);
        builder.append(", size=");
        // This cast holds because the kind 0 constructor always stores an AnimatableValue here;
        // the result reads RectangleShape{position=..., size=...}.
        builder.append((AnimatableValue) this.size);
        builder.append('}');
        return builder.toString();
    }

    /**
     * The parameter order differs from the kind 1 constructor: position and extent come before
     * bounds here, but after it there, so callers must match the overload they use.
     */
    public Shape(String label, AnimatableValue position, AnimatableValue extent, AnimatableFloatValue bounds, boolean filled) {
        this.kind = 0;
        this.label = label;
        this.position = position;
        this.size = extent;
        this.bounds = bounds;
        this.filled = filled;
    }
}
