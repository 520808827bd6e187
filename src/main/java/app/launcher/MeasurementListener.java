/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package app.launcher;

public interface MeasurementListener {
}
