/*
 * Interpolates a custom constraint attribute across keyframes held in a SparseArray whose keys are
 * positions in hundredths. setup must run before setProperty. It turns each key into a position,
 * copies each attribute's values into a sample matrix and fits mCurveFit with the given curve
 * type. setProperty evaluates that fit at a position into the shared buffer and applies the result
 * through the first attribute.
 */
package app.launcher;

import android.util.SparseArray;
import android.view.View;

import androidx.constraintlayout.core.motion.utils.CurveFit;
import androidx.constraintlayout.motion.utils.CustomSupport;
import androidx.constraintlayout.motion.utils.ViewSpline;
import androidx.constraintlayout.widget.ConstraintAttribute;

import java.lang.reflect.Array;

/**
 * Spline over custom attribute values keyed by position in hundredths.
 */
public final class CustomAttrSpline extends ViewSpline {
    /**
     * Keyframe attributes; the entry at index 0 also sets how many values are interpolated and is
     * the attribute that setProperty writes through.
     */
    public final SparseArray points;
    /**
     * Scratch buffer that setup uses to read samples and setProperty uses for curve output; it is
     * null until setup runs.
     */
    public float[] values;

    @Override
    public final void setProperty(View view, float f) {
        mCurveFit.getPos(f, values);
        ConstraintAttribute constraintAttribute = (ConstraintAttribute) points.valueAt(0);
        CustomSupport.setInterpolatedValue(constraintAttribute, view, values);
    }

    public CustomAttrSpline(String name, SparseArray sparseArray) {
        // Throws for a name without a second comma-separated part.
        String attributeName = name.split(",")[1];
        points = sparseArray;
    }

    @Override
    public final void setPoint(int i, float f) {
        throw new RuntimeException("don't call for custom attribute call setPoint(pos, ConstraintAttribute)");
    }

    @Override
    public final void setup(int i) {
        int size = points.size();
        // Takes the value count from the first attribute, so an empty array throws here and later
        // attributes are read into a buffer of this size.
        int numberOfInterpolatedValues = ((ConstraintAttribute) points.valueAt(0)).numberOfInterpolatedValues();
        double[] positions = new double[size];
        values = new float[numberOfInterpolatedValues];
        double[][] samples = (double[][]) Array.newInstance(Double.TYPE, new int[]{size, numberOfInterpolatedValues});
        for (int row = 0; row < size; row++) {
            int key = points.keyAt(row);
            ConstraintAttribute constraintAttribute = (ConstraintAttribute) points.valueAt(row);
            // A key of 25 becomes position 0.25, and 100 becomes 1.0.
            positions[row] = ((double) key) * 0.01d;
            constraintAttribute.getValuesToInterpolate(this.values);
            for (int col = 0; col < values.length; col++) {
                samples[row][col] = (double) this.values[col];
            }
        }
        mCurveFit = CurveFit.get(i, positions, samples);
    }
}
