/*
 * Keeps a two-way mapping between Priority constants and the integer codes 0, 1 and 2. The forward
 * map is filled first and the reverse array is built from it, so both directions always agree.
 */
package app.launcher;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityCodes {
    public static final SparseArray priorityByValue = new SparseArray();
    public static final HashMap valueByPriority = new HashMap();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        // Building the reverse map from the forward one means a new code needs adding in one place
        // only.
        for (Priority priority : (Set<Priority>) valueByPriority.keySet()) {
            priorityByValue.append(((Integer) valueByPriority.get(priority)).intValue(), priority);
        }
    }

    public static Priority priorityFromValue(int priority) {
        Priority priority2 = (Priority) priorityByValue.get(priority);
        if (priority2 != null) {
            return priority2;
        }
        // Any code other than 0, 1 or 2, for example 5, throws rather than returning null.
        throw new IllegalArgumentException(Utils.concatInt("Unknown Priority for value ", priority));
    }

    public static int toValue(Priority p) {
        Integer num = (Integer) valueByPriority.get(p);
        if (num != null) {
            return num.intValue();
        }
        // Thrown for a null argument or any Priority constant not put into the map above.
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + p);
    }
}
