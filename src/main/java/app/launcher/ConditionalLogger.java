package app.launcher;

public final class ConditionalLogger extends AbstractLogWriter {
    public final boolean enabled;

    @Override
    public final void write(String str) {
        // When disabled, the text skips the base write path and goes to writeDirect.
        if (enabled) {
            super.write(str);
        } else {
            writeDirect(str);
        }
    }

    public ConditionalLogger(LogWriter writer, boolean enabled) {
        super(writer);
        this.enabled = enabled;
    }
}
