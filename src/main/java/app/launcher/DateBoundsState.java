package app.launcher;

/**
 * The state DateBounds starts from: the first and last months, the selected month, the first day
 * of the week and which dates may be selected.
 */
public final class DateBoundsState {
    public final MonthPoint start;
    public final MonthPoint end;
    public final MonthPoint selected;
    public final int weekStart;
    public final Selection selection;

    public DateBoundsState(MonthPoint start, MonthPoint end, MonthPoint selected, int weekStart, Selection selection) {
        this.start = start;
        this.end = end;
        this.selected = selected;
        this.weekStart = weekStart;
        this.selection = selection;
    }
}
