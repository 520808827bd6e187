package app.launcher;

/** The tag that picks TypedCurveSpec's kinds 7 to 10 (its second argument); no file reads a member of it. */
public final class BuilderTag {
    private BuilderTag() {
    }
}
