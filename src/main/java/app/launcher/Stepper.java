package app.launcher;

/** A two-step selector (1 or 2) whose current step is read from state. */
public class Stepper {
    public int state;

    public void setState(int state) {
        this.state = state;
    }
}
