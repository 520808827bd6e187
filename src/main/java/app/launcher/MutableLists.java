package app.launcher;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Mutable list helpers (kotlin's sortWith): WeatherData sorts its hourly points in place. */
public final class MutableLists {
    public static void sortWith(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
