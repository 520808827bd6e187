package app.launcher;

// Marker type; only ever passed as null to constructors
public final class ConstructorMarker {
}
