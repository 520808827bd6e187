/*
 * Holds the parsed settings of a Lottie shape fill: name, fill type, enabled and hidden flags, and
 * two animatable values. toContent turns the model into drawable content by creating a FillContent
 * for the given drawable and layer, passing this model along.
 */
package app.launcher;

import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public final class ShapeFill implements ContentModel {
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final boolean hidden;
    public final String name;
    public final AnimatableValue endValue;
    public final AnimatableValue startValue;

    @Override
    public final Content toContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer) {
        return new FillContent(drawable, layer, this);
    }

    @Override
    public final String toString() {
        return "ShapeFill{color=, fillEnabled=" + this.fillEnabled + '}';
    }

    public ShapeFill(String name, boolean fillEnabled, Path.FillType fillType, AnimatableValue color, AnimatableValue opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        // The color argument is stored in startValue and the opacity argument in endValue; readers
        // must use these field names.
        this.startValue = color;
        this.endValue = opacity;
        this.hidden = hidden;
    }
}
