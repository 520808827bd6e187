/*
 * Lists the four screen corners and creates a single companion object, held in a static field,
 * when the enum class initializes.
 */
package app.launcher;

import java.util.EnumSet;

public enum Corner {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT;

    public static final CornerCompanion Companion;

    static {
        Companion = new CornerCompanion();
    }
    
    static {
        EnumSet.allOf(Corner.class);
    }
    
    static {
        EnumSet.of(TOP_LEFT, TOP_RIGHT);
    }
}
