package app.launcher;

import java.util.Set;

/**
 * Builds one priority's scheduling values: the delay between uploads, the longest delay, the flags to wait for.
 */
public final class ConfigValueBuilder {
    /** One priority's scheduling values. */
    public static final class Value {
        public final long delta;
        public final long maxDelay;
        public final Set flags;

        Value(long delta, long maxDelay, Set flags) {
            this.delta = delta;
            this.maxDelay = maxDelay;
            this.flags = flags;
        }
    }

    public final int kind;
    public Set flags;
    public long delta;
    public long maxDelay;

    public ConfigValueBuilder(int kind) {
        this.kind = kind;
    }

    public Value build() {
        if (flags == null) {
            throw new IllegalStateException("Missing required properties: flags");
        }
        return new Value(delta, maxDelay, flags);
    }
}
