package app.launcher;

/** The look module's state as the look screen is given it (launcher.LookState, through LookSource). */
public interface LookModuleDeps {
}
