package app.launcher;

/**
 * How a dialog's content animation plays; DEFAULT is the animation's own setting.
 */
public enum AnimationMode {
    DEFAULT
}
