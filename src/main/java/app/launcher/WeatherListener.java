/*
 * Declares a callback with a single no-argument onComplete method.
 */
package app.launcher;

public interface WeatherListener {
    void onComplete();
}
