package app.launcher;

/** TiltParallaxController's companion (R8 keeps it memberless: no file reads a member of it). */
public final class TiltParallaxCompanion {
}
