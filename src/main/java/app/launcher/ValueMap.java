/*
 * A Map that also exposes a single value through getValue.
 */
package app.launcher;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;

public interface ValueMap extends Map, KMappedMarker {
    Object getValue();
}
