package app.launcher;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The current adaptive icon shape: its SVG path string and the parsed path nodes
 * (androidx PathParser.PathDataNode[]), always set together by IconSettings.
 */
public final class ShapeState {
    public static final AtomicReference pathString = new AtomicReference();
    public static final AtomicReference pathNodes = new AtomicReference();

    private ShapeState() {
    }
}
