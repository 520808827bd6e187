package app.launcher;

public interface ExtendedMarker extends Function {
}
