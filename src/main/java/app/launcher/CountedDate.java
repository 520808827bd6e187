/*
 * Immutable pair of a count and a Date; the third constructor argument is not stored.
 */
package app.launcher;

import java.util.Date;

public final class CountedDate {
    public final int count;
    public final Date date;

    public CountedDate(int i, Date date, int i2) {
        this.count = i;
        this.date = date;
    }
}
