/*
 * Holds a centroid vector of fixed dimension and a list of weights.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Arrays;

public final class MeanCentroid {
    public float[] centroid;
    public final ArrayList weights = new ArrayList();

    public MeanCentroid(int i) {
        this.centroid = new float[i];
    }

    @Override
    public final String toString() {
        // Reports only the number of weights, not their values.
        return "Mean(centroid: " + Arrays.toString(this.centroid) + ", size: " + this.weights.size() + ")";
    }
}
