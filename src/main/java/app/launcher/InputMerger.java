package app.launcher;

import androidx.work.Data;
import androidx.work.Logger;

import java.util.ArrayList;

/**
 * Merges a number of inputs into a single output.
 */
public abstract class InputMerger {

    /**
     * Type identifier constant; the shown code never reads it, so its meaning rests on callers.
     */
    public static final int TYPE_DEFAULT = 0;

    static { Logger.tagWithPrefix("InputMerger"); }

    /**
     * Merges the given inputs into one value.
     * @param bundles the inputs to merge
     * @return the merged value
     */
    public abstract Data merge(ArrayList bundles);
}
