package app.launcher;

import java.util.Map;

/**
 * The upload scheduling values per priority, with the clock they are measured on.
 */
public final class SchedulingConfig {
    public final TimeSource clock;
    public final Map values;

    public SchedulingConfig(TimeSource clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
