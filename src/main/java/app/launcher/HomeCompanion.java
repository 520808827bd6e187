package app.launcher;

/** HomeStateMachine's companion object (its static init lives on HomeStateMachine itself). */
public final class HomeCompanion {
}
