package app.launcher;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * A trim-path content whose trim type a path content can read: {@code type} is the Lottie id of the
 * trim type (1 simultaneously, 2 individually, as {@link ShapeTrimPath.Type#forId}). Lottie keeps
 * its own content's type package-private.
 */
public class TrimContent extends com.airbnb.lottie.animation.content.TrimPathContent {
    public final int type;

    public TrimContent(BaseLayer layer, ShapeTrimPath trimPath) {
        super(layer, trimPath);
        this.type = trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY ? 1 : 2;
    }

    /** Calls the listener whenever the trim's start, end or offset changes. */
    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        getStart().addUpdateListener(listener);
        getEnd().addUpdateListener(listener);
        getOffset().addUpdateListener(listener);
    }
}
