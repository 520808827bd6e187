package app.launcher;

/** @noinspection unused*/
public final class EmptyMarker3 {
}
