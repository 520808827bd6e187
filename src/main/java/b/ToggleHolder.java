package b;

/**
 * The controller behind a settings switch (CallbackFunction kind 5 asks the double-tap lock controller whether the
 * switch may turn on).
 */
public final class ToggleHolder {
    public final Object controller;

    public ToggleHolder(Object controller) {
        this.controller = controller;
    }
}
