package app.launcher;

import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Small helpers: an array as a fixed-size list, and a text view's current text as a String.
 */
public final class ArrayHelper {
    private ArrayHelper() {
    }

    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }

    public static String textOf(TextView view) {
        return String.valueOf(view.getText());
    }
}
