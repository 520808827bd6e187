/*
 * Holds one keyframe of a view's motion: its fractional position along the transition, its bounds,
 * easing curve and path settings, plus custom attributes copied from a ConstraintSet constraint.
 * Frames sort by position through compareTo. Bounds are set with setBounds. positionRelativeTo can
 * then turn left and top into a distance and angle around another view's center, and getPointAt
 * turns them back into a center point. getPointAt uses interpolated values in place of the stored
 * bounds where they are supplied.
 */
package app.launcher;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.motion.widget.MotionController;
import androidx.constraintlayout.widget.ConstraintAttribute;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.LinkedHashMap;

/**
 * This contains a particular frame of information.
 */
public final class ViewMotionState implements Comparable<ViewMotionState> {
    public static final String[] names = {"position", "x", "y",
            "width", "height", "pathRotate"};
    /**
     * Fraction along the transition, and the only key compareTo sorts by.
     */
    public float position;
    public float left;
    public float top;
    public float width;
    public float height;
    public float pathRotate;
    public Easing curve;
    public int visibility = 0;
    public float alpha = Float.NaN;
    public int pathMode = -1;
    public int relativeTo = -1;
    /**
     * NaN means no fixed angle, in which case positionRelativeTo derives the angle from the two
     * view centers.
     */
    public float rotationDegrees = Float.NaN;
    /**
     * When set, left and top hold a distance and an angle around this controller's center instead
     * of a corner position.
     */
    public MotionController pathCurve = null;
    public final LinkedHashMap<String, ConstraintAttribute> customAttributes = new LinkedHashMap<>();

    public double[] pathValues = new double[18];
    public double[] pathDeltas = new double[18];

    public static boolean almostEqual(float a, float b) {
        return (Float.isNaN(a) || Float.isNaN(b))
                ? (Float.isNaN(a) != Float.isNaN(b))
                : (Math.abs(a - b) > 1e-6f);
    }

    public ViewMotionState() {
    }

    public final void setBounds(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    // Setup ViewMotionState with the motion and view info available in the view
    public final void setup(ConstraintSet.Constraint c) {
        curve = Easing.getInterpolator(c.motion.mTransitionEasing);
        pathMode = c.motion.mPathMotionArc;
        relativeTo = c.motion.mAnimateRelativeTo;
        alpha = c.motion.mPathRotate;
        visibility = c.motion.mDrawPath;
        float progress = c.propertySet.mProgress;
        rotationDegrees = c.layout.circleAngle;
        // Copies every non-null custom attribute except those whose type ordinal is 4, 5 or 7.
        for (String s : c.mCustomConstraints.keySet()) {
            ConstraintAttribute attribute = c.mCustomConstraints.get(s);
            if (attribute == null) {
                continue;
            }
            int type = CommonUtils.ordinalOf(attribute.getType());
            if (type == 4 || type == 5 || type == 7) {
                continue;
            }
            customAttributes.put(s, attribute);
        }
    }

    /**
     * Replaces left with the distance between this view's center and state's center, and top with
     * an angle in radians. For example, a center offset of RX 3 and RY 4 gives left 5 and top
     * atan2(4, 3) + π/2, about 2.498; a rotationDegrees of 90 gives top π/2 instead.
     */
    public final void positionRelativeTo(MotionController pathRelativeTo, ViewMotionState state) {
        float ph = left + width / 2;
        float pv = top + height / 2;
        float RX = (float) (ph - state.left - state.width / 2);
        float RY = (float) (pv - state.top - state.height / 2);

        pathCurve = pathRelativeTo;
        left = (float) Math.hypot(RY, RX);
        if (Float.isNaN(rotationDegrees)) {
            // The π/2 shift makes angle 0 point up (negative y), which matches getPointAt using
            // sin for x and minus cos for y.
            top = (float) (Math.atan2(RY, RX) + (Math.PI / 2));
        } else {
            top = (float) Math.toRadians(rotationDegrees);
        }
    }

    @Override
    public final int compareTo(ViewMotionState c) {
        // Float.compare orders NaN positions after all others and -0.0 before 0.0.
        return Float.compare(position, c.position);
    }

    public static void calcPosition(float x, float y, float[] position,
                                    int[] mInterpolateVariables, double[] mInterpolateData,
                                    double[] mInterpolateVelocity) {
        // Codes 1 to 4 pick the interpolated left, top, width and height, and any code not present
        // leaves its value at 0. The terms multiplied by 0 cancel, so position[0] is left + x *
        // width and position[1] is top + y * height. For example, left 10, width 40 and x 0.5 give
        // 30.
        float x1 = 0, x2 = 0f, y1 = 0f, y2 = 0f;
        for (int i = 0; i < mInterpolateVariables.length; i++) {
            float v = (float) mInterpolateData[i];
            double dv = mInterpolateVelocity[i];
            switch (mInterpolateVariables[i]) {
                case 1:
                    x1 = v;
                    break;
                case 2:
                    y1 = v;
                    break;
                case 3:
                    x2 = v;
                    break;
                case 4:
                    y2 = v;
                    break;
            }
        }

        float cx = x1 - 0.0f * x2 / 2;
        float cy = y1 - 0.0f * y2 / 2;
        position[0] = (x2 * 1.0f + cx) * x + (1 - x) * cx + 0.0f;
        position[1] = (y2 * 1.0f + cy) * y + (1 - y) * cy + 0.0f;
    }


    public final void getPointAt(double position, int[] mInterpolateVariables,
                                 double[] mInterpolateData, float[] point,
                                 int type) {
        float left = this.left;
        float top = this.top;
        float width = this.width;
        float height = this.height;
        // Interpolated values replace the stored bounds only for the codes present; the two arrays
        // are read in parallel, so mInterpolateData needs at least as many entries as
        // mInterpolateVariables.
        for (int i = 0; i < mInterpolateVariables.length; i++) {
            float v = (float) mInterpolateData[i];
            switch (mInterpolateVariables[i]) {
                case 1:
                    left = v;
                    break;
                case 2:
                    top = v;
                    break;
                case 3:
                    width = v;
                    break;
                case 4:
                    height = v;
                    break;
            }
        }
        MotionController motionCurve = pathCurve;
        // With a reference path, left is a distance and top an angle, so the point is placed
        // around that path's center at this position, undoing positionRelativeTo. Continuing its
        // example, distance 5 at angle 2.498 gives sin 0.6 and cos -0.8, so the center lands at
        // the reference center plus (3, 4).
        if (motionCurve != null) {
            float[] position2 = new float[2];
            motionCurve.getCenter(position, position2, new float[2]);
            float x1 = position2[0];
            float y1 = position2[1];
            double dx = left;
            double dy = top;
            left = (float) (x1 + Math.sin(dy) * dx - width / 2);
            top = (float) (y1 - Math.cos(dy) * dx - height / 2);
        }

        // Writes the center x and y at indices type and type + 1, so point must have room for
        // both.
        point[type] = left + width / 2 + 0.0f;
        point[type + 1] = top + height / 2 + 0.0f;
    }
}
