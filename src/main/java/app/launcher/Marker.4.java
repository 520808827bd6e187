package app.launcher;

public final class Marker {}
