package launcher;

/**
 * The companion object of RubberBandLayout.
 */
public final class LayoutCompanion {
}
