/*
 * Builds a rectangle path with optional rounded corners for Lottie, driven by animations for
 * position, size and corner radius. The constructor adds these animations to the layer and listens
 * to them. Any change, including a trim update, goes through onValueChanged, which clears the
 * cache flag and invalidates the drawable. getPath rebuilds the path only while that flag is
 * clear, then applies the collected trim contents. setContents must run before the first draw so
 * that trims and a fallback radius are picked up.
 */
package app.launcher;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.animation.content.RoundedCornersContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

public final class RoundedPathShape implements BaseKeyframeAnimation.AnimationListener, KeyPathElementContent, PathProvider {
    /**
     * True while path matches the current animation values; cleared by onValueChanged.
     */
    public boolean pathValid;
    public final Path path = new Path();
    public final RectF rect = new RectF();
    public final String key;
    /**
     * Taken from the shape's filled field; when true, getPath returns an empty path.
     */
    public final boolean hidden;
    public final LottieDrawable callback;
    public final PathSet paths = new PathSet();
    public final BaseKeyframeAnimation origin;
    public final BaseKeyframeAnimation size;
    public final FloatKeyframeAnimation cornerSource;
    /**
     * Radius from a preceding RoundedCornersContent, used only when the own corner animation gives
     * zero.
     */
    public BaseKeyframeAnimation cornerRadius = null;

    public RoundedPathShape(LottieDrawable callback, BaseLayer contents, Shape def) {
        this.key = def.label;
        this.hidden = def.filled;
        this.callback = callback;

        origin = def.position.createAnimation();
        size = ((AnimatableValue) def.size).createAnimation();
        BaseKeyframeAnimation cornerValue = def.bounds.createAnimation();
        cornerSource = (FloatKeyframeAnimation) cornerValue;

        contents.addAnimation(origin);
        contents.addAnimation(size);
        contents.addAnimation(cornerValue);

        origin.addUpdateListener(this);
        size.addUpdateListener(this);
        cornerValue.addUpdateListener(this);
    }

    @Override
    public String getName() {
        return key;
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            Content content = (Content) contentsBefore.get(i);

            // Only trim contents of type 1 are collected, and each gets this as a listener so trim
            // changes force a rebuild.
            if (content instanceof TrimContent && ((TrimContent) content).type == 1) {
                TrimContent pathItem = (TrimContent) content;
                paths.contents.add(pathItem);
                pathItem.addListener(this);
            } else if (content instanceof RoundedCornersContent) {
                RoundedCornersContent radius = (RoundedCornersContent) content;
                cornerRadius = radius.getRoundedCorners();
            }
        }
    }

    @Override
    public Path getPath() {
        if (pathValid) return path;

        float overflow;
        path.reset();

        if (hidden) {
            pathValid = true;
            return path;
        }

        PointF sizeValue = (PointF) size.getValue();
        // Half extents from the center position; a 100x40 size gives width 50 and height 20.
        float width = sizeValue.x / 2;
        float height = sizeValue.y / 2;

        float borderRadius = cornerSource == null ? 0.0f : cornerSource.getFloatValue();

        // fall back to the rounded-corners content when no own radius is set
        if (0.0f == borderRadius && null != cornerRadius) {
            BaseKeyframeAnimation value = cornerRadius;
            float r = ((Float) value.getValue()).floatValue();
            // The fallback radius is capped at the smaller half extent; 30 with half extents 50
            // and 20 becomes 20.
            overflow = Math.min(width, height);
            borderRadius = Math.min(r, overflow);
        }

        float minDim = Math.min(width, height);

        // Clamping keeps opposite arcs from overlapping; radius 25 on half extents 50 and 20 drops
        // to 20, so the short sides become half circles.
        if (borderRadius > minDim) {
            overflow = minDim;
        } else {
            overflow = borderRadius;
        }

        PointF posValue = (PointF) origin.getValue();
        // Starts on the right edge just below the top-right corner and runs clockwise on screen:
        // right edge, bottom-right arc, bottom edge, bottom-left arc, left edge, top-left arc, top
        // edge, top-right arc.
        path.moveTo(posValue.x + width, (posValue.y - height) + overflow);
        path.lineTo(posValue.x + width, (posValue.y + height) - overflow);

        RectF r = rect;
        if (overflow > 0.0F) {
            // Each arc uses a square of side 2 * overflow set into its corner. A zero radius skips
            // every arc, so the straight lines meet at sharp corners.
            r.set(posValue.x + width - 2 * overflow, posValue.y + height - 2 * overflow, posValue.x + width, posValue.y + height);
            path.arcTo(r, 0.0F, 90.0F, false);
        }

        path.lineTo(posValue.x - width + overflow, posValue.y + height);

        if (overflow > 0.0F) {
            r.set(posValue.x - width, posValue.y + height - 2 * overflow, posValue.x - width + 2 * overflow, posValue.y + height);
            path.arcTo(r, 90.0F, 90.0F, false);
        }

        path.lineTo(posValue.x - width, posValue.y - height + overflow);

        if (overflow > 0.0F) {
            r.set(posValue.x - width, posValue.y - height, posValue.x - width + 2 * overflow, posValue.y - height + 2 * overflow);
            path.arcTo(r, 180.0F, 90.0F, false);
        }

        path.lineTo(posValue.x + width - overflow, posValue.y - height);

        if (overflow > 0.0F) {
            r.set(posValue.x + width - 2 * overflow, posValue.y - height, posValue.x + width, posValue.y - height + 2 * overflow);
            path.arcTo(r, 270.0F, 90.0F, false);
        }

        path.close();
        // Trims change the finished outline before it is cached.
        paths.apply(path);

        pathValid = true;

        return path;
    }

    @Override
    public void onValueChanged() {
        pathValid = false;
        callback.invalidateSelf();
    }

    @Override
    public void addValueCallback(Object arg, LottieValueCallback callback) {
        // Matches LottieProperty constants by identity; any other property is ignored.
        if (arg == LottieProperty.RECTANGLE_SIZE) {
            this.size.setValueCallback(callback);
        } else if (arg == LottieProperty.POSITION) {
            this.origin.setValueCallback(callback);
        } else if (arg == LottieProperty.CORNER_RADIUS) {
            this.cornerSource.setValueCallback(callback);
        }
    }
}
