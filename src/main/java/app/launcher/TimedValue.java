/*
 * Holds a value together with its timestamp and a count. Only count can change after construction.
 */
package app.launcher;

public final class TimedValue {

    public final Object value;

    public final long timestamp;

    public int count;

    public TimedValue(int count, long timestamp, Integer value) {
        this.value = value;
        this.timestamp = timestamp;
        this.count = count;
    }
}
