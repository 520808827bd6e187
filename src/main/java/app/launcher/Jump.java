package app.launcher;

/**
 * A control-flow marker of the script runtime (continue, break, return), named by its keyword.
 */
public final class Jump {
    public final String name;

    public Jump(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
