package app.launcher;

/** @noinspection unused*/
public final class UnusedHolder {
}
