/*
 * Orders objects of many unrelated kinds with one Comparator, where the mode fixed at construction
 * picks both the type the arguments are cast to and the key compared. compare switches on mode:
 * modes 0 and 25 go to compareViews, which switches on mode again, and mode 13 goes to
 * compareByRank. Modes 6, 8, 9, 15, 18, 20 and 24 swap the arguments so the order is descending.
 * Arguments of the wrong type for the mode throw ClassCastException.
 */
package app.launcher;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.backend.model.common.HourlyWeatherDataPoint;
import dralalio.launcher.backend.model.common.MinutelyWeatherDataPoint;

import java.io.File;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Limiter implements Comparator {
    public final int mode;

    /**
     * Accepts only ComparableItem instances and throws IllegalArgumentException otherwise; the
     * order itself comes from ComparableItem.compareTo.
     */
    public static int compareByRank(SortableItem lhs, SortableItem rhs) {
        if (!(lhs instanceof ComparableItem) || !(rhs instanceof ComparableItem)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        ComparableItem cLeft = (ComparableItem) lhs;
        ComparableItem cRight = (ComparableItem) rhs;
        return cLeft.compareTo(cRight);
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        // Starts at 1 so that the mode 2 and mode 27 branches, which only assign -1 when the first
        // argument goes first, return 1 in every other case.
        int result = 1;
        int variant = this.mode;
        int order = 0;
        // Kotlin's compareValues puts a null key before any non-null key, in every case that uses
        // it.
        switch (variant) {
            case 0:
                return compareViews((View) lhs, (View) rhs);
            case 1: {
                PositionedItem first = (PositionedItem) lhs;
                PositionedItem second = (PositionedItem) rhs;
                // Ascending position: positions 3 and 7 give -4, so the first sorts ahead.
                return first.position - second.position;
            }
            case 2: {
                // Tasks with a view first, then immediate ones, then by velocity and distance
                PrefetchTask first = (PrefetchTask) lhs;
                PrefetchTask second = (PrefetchTask) rhs;
                RecyclerView view = first.view;
                // Decides only when exactly one task has a view: that task sorts first, giving -1
                // when it is the first task and 1 otherwise.
                if ((view == null) != (second.view == null)) {
                    if (view != null) {
                        result = -1;
                    }
                } else {
                    boolean immediate = first.immediate;
                    if (immediate == second.immediate) {
                        // Same immediate flag: higher velocity first. Velocities 5 (first) and 3
                        // (second) give 3 - 5 = -2.
                        result = second.velocity - first.velocity;
                        if (result == 0) {
                            // Equal velocity: smaller distance first, and equal distance returns
                            // 0.
                            int distanceDiff = first.distance - second.distance;
                            if (distanceDiff != 0) {
                                order = distanceDiff;
                            }
                            return order;
                        }
                    } else if (immediate) {
                        result = -1;
                    }
                }
                order = result;
                return order;
            }
            case 3:
                return ComparisonsKt.compareValues(((TileItem) lhs).id, ((TileItem) rhs).id);
            case 4:
                return ComparisonsKt.compareValues(((KeyedEntry) lhs).key, ((KeyedEntry) rhs).key);
            case 5: {
                RankedCandidate first = (RankedCandidate) lhs;
                RankedCandidate second = (RankedCandidate) rhs;
                // Negated so that preferred=true sorts before false; ties fall to rank ascending,
                // then to the entry name's String order.
                int cmp = -Boolean.compare(first.preferred, second.preferred);
                if (cmp == 0) {
                    cmp = Intrinsics.compare(first.rank, second.rank);
                    if (cmp == 0) {
                        cmp = first.entry.name.compareTo(second.entry.name);
                    }
                }
                return cmp;
            }
            case 6:
                return ComparisonsKt.compareValues(((ScoredItem) rhs).score, ((ScoredItem) lhs).score);
            case 7:
                return ComparisonsKt.compareValues(((IndexedItem) lhs).index, ((IndexedItem) rhs).index);
            case 8:
                // Longer list first: sizes 5 (lhs) and 2 give compareValues(2, 5) = -1.
                return ComparisonsKt.compareValues(((List) rhs).size(), ((List) lhs).size());
            case 9:
                return ComparisonsKt.compareValues(((CountedGroup) rhs).count, ((CountedGroup) lhs).count);
            case 10:
                return ComparisonsKt.compareValues(((TimedEntry) lhs).time, ((TimedEntry) rhs).time);
            case 11:
                // Modes 7, 11 and 12 share one rule, ascending index.
                return ComparisonsKt.compareValues(((IndexedItem) lhs).index, ((IndexedItem) rhs).index);
            case 12:
                return ComparisonsKt.compareValues(((IndexedItem) lhs).index, ((IndexedItem) rhs).index);
            case 13:
                return compareByRank((SortableItem) lhs, (SortableItem) rhs);
            case 14:
                return ComparisonsKt.compareValues(((TitledItem) lhs).title, ((TitledItem) rhs).title);
            case 15:
                return ComparisonsKt.compareValues(((ScoredEntry) rhs).score, ((ScoredEntry) lhs).score);
            case 16:
                return ComparisonsKt.compareValues(((SequencedItem) lhs).sequence, ((SequencedItem) rhs).sequence);
            case 17:
                return ComparisonsKt.compareValues(((File) lhs).getName(), ((File) rhs).getName());
            case 18:
                // Map entries ordered by value descending, using the EntryStats type's own
                // Comparable order.
                return ComparisonsKt.compareValues((EntryStats) ((Map.Entry) rhs).getValue(),
                        (EntryStats) ((Map.Entry) lhs).getValue());
            case 19:
                return ComparisonsKt.compareValues(((LabeledValue) lhs).value, ((LabeledValue) rhs).value);
            case 20:
                return ComparisonsKt.compareValues(((ScoredItem) rhs).weight, ((ScoredItem) lhs).weight);
            case 21:
                return ComparisonsKt.compareValues(((HourlyWeatherDataPoint) lhs).time,
                        ((HourlyWeatherDataPoint) rhs).time);
            case 22:
                return ComparisonsKt.compareValues(((MinutelyWeatherDataPoint) lhs).time,
                        ((MinutelyWeatherDataPoint) rhs).time);
            case 23:
                return ComparisonsKt.compareValues(((DatedItem) lhs).date, ((DatedItem) rhs).date);
            case 24:
                return ComparisonsKt.compareValues((Double) ((ScoredResult) rhs).score,
                        (Double) ((ScoredResult) lhs).score);
            case 25:
                return compareViews((View) lhs, (View) rhs);
            case 26:
                return ((Comparable) lhs).compareTo((Comparable) rhs);
            case 27: {
                // Compares character by character from index 4, then by length
                String first = (String) lhs;
                String second = (String) rhs;
                // Characters before index 4 are never compared. Strings of length 4 or less skip
                // the loop and compare by length alone, so "ab" and "cd" give 0.
                int min = Math.min(first.length(), second.length());
                int index = 4;
                while (index < min) {
                    char firstChar = first.charAt(index);
                    char secondChar = second.charAt(index);
                    if (firstChar == secondChar) {
                        index++;
                        continue;
                    }
                    // Characters compare by code value, and equality was ruled out above, so this
                    // branch means first is greater and returns 1.
                    if (Intrinsics.compare(firstChar, secondChar) >= 0) {
                        return result;
                    }
                    return -1;
                }
                int firstLength = first.length();
                int secondLength = second.length();
                if (firstLength == secondLength) {
                    return 0;
                }
                // Equal common part: the shorter string comes first, so "xxxxab" sorts before
                // "xxxxabc".
                if (firstLength >= secondLength) {
                    return result;
                }
                return -1;
            }
            default:
                // Any mode without its own case, including negative values, compares NamedItem
                // names.
                return ComparisonsKt.compareValues(((NamedItem) lhs).name, ((NamedItem) rhs).name);
        }
    }

    /**
     * Mode 0 orders by ViewCompat.getZ, highest elevation first: Z 8 against Z 2 gives -1. Any
     * other mode, mode 25 from compare, orders by getTop ascending.
     */
    public final int compareViews(View lhs, View rhs) {
        switch (this.mode) {
            case 0: {
                float hp = ViewCompat.getZ(lhs);
                float hl = ViewCompat.getZ(rhs);
                return (hp > hl ? -1 : (hp < hl ? 1 : 0));
            }
            default:
                return lhs.getTop() - rhs.getTop();
        }
    }

    /**
     * Mode is not checked here; unknown values reach the default case.
     */
    public Limiter(int mode) {
        this.mode = mode;
    }
}
