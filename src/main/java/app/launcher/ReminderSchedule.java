package app.launcher;

import java.util.Set;

/**
 * A loaded Pro promotion: its text, the offers it applies to and the time its reminder flag is
 * reset (epoch milliseconds).
 */
public final class ReminderSchedule {
    public final CharSequence text;
    public final Set<String> offerIds;
    public final long resetTime;

    public ReminderSchedule(CharSequence text, Set<String> offerIds, long resetTime) {
        this.text = text;
        this.offerIds = offerIds;
        this.resetTime = resetTime;
    }
}
