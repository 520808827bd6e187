package app.launcher;

import android.view.View;

public final class AlphaProperty extends FloatProperty {
    public final float[] tempValues = new float[1];

    @Override
    public final void setValue(View view, float value) {
        // One buffer per instance is reused on every call rather than reallocated.
        tempValues[0] = toValue(value);
        PathNodes.applyValues(null, view, tempValues);
    }
}
