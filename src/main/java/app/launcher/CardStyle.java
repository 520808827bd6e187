package app.launcher;

/**
 * The look a home-feed card is built with; WidgetStateStore's app suggestions card uses DEFAULT.
 */
public enum CardStyle {
    DEFAULT
}
