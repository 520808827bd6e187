package app.launcher;

import android.content.Context;
import android.text.format.DateUtils;

/**
 * The relative-time text of a moment ("in 5 minutes", "2 hours ago"), measured from now when the
 * text is read. The (context, time, abbreviated, mask) constructor is R8's default-argument form:
 * mask bit 4 leaves abbreviated at its default (false).
 */
public final class ContentText {
    public final Context context;
    public final long timeMillis;
    public final boolean abbreviated;

    public ContentText(Context context, long timeMillis) {
        this(context, timeMillis, false, 4);
    }

    public ContentText(Context context, long timeMillis, boolean abbreviated, int mask) {
        this.context = context;
        this.timeMillis = timeMillis;
        this.abbreviated = (mask & 4) == 0 && abbreviated;
    }

    public final CharSequence getText() {
        int flags = this.abbreviated ? DateUtils.FORMAT_ABBREV_RELATIVE : 0;
        return DateUtils.getRelativeTimeSpanString(this.timeMillis, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS, flags);
    }

    public final CharSequence text() {
        return getText();
    }
}
