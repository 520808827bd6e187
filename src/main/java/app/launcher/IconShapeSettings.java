package app.launcher;

/**
 * The icon shape settings service (IconSettings): keeps the adaptive icon shape path in ShapeState
 * up to date with the preferences. Companion is its Kotlin companion, reached before ShapeState is
 * touched. It is what ItemParams' settings holder carries (so an ItemHolder).
 */
public interface IconShapeSettings extends ItemHolder {
    Companion Companion = new Companion();

    final class Companion {
    }
}
