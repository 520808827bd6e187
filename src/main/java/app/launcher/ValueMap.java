package app.launcher;

import java.util.Map;

public interface ValueMap extends Map, FeedSource {
    /**
     * Single accessor on top of Map.
     */
    Object getValue();
}
