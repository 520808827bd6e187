package app.launcher;

import java.util.Comparator;

/**
 * Sort orders by kind. Kind 5 (ShortcutRestoreHelper's icon search) orders WordMatches: whole-word matches
 * first, then earlier match positions, then by label; other kinds (JoinLinesCoroutine's lines) order by text.
 */
public final class SortKeyFunction implements Comparator<Object> {
    public final int kind;

    public SortKeyFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (this.kind == 5) {
            WordMatch x = (WordMatch) a;
            WordMatch y = (WordMatch) b;
            if (x.matched != y.matched) {
                return x.matched ? -1 : 1;
            }
            if (x.index != y.index) {
                return Integer.compare(x.index, y.index);
            }
            return x.text.label.compareTo(y.text.label);
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
