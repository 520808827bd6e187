package app.launcher;

import dralalio.launcher.backend.model.common.CurrentWeatherDataPoint;

/**
 * Kind 0 yields the data point's primaryReading as a Float. Every other kind yields
 * secondaryReading.
 */
public final class CurrentWeatherFloatProvider extends NumberedBase implements CancelListener {

    public final CurrentWeatherDataPoint dataPoint;
    public final int kind;

    @Override
    public final Object invoke() {
        // Both branches defer to getTemperatureValue, which chooses the reading by kind.
        switch (this.kind) {
            case 0:
                return getTemperatureValue();
            default:
                return getTemperatureValue();
        }
    }

    public final Float getTemperatureValue() {
        CurrentWeatherDataPoint currentWeatherDataPoint;
        switch (this.kind) {
            case 0:
                currentWeatherDataPoint = this.dataPoint;
                return CursorUtil.toFloat(currentWeatherDataPoint.primaryReading);
            default:
                currentWeatherDataPoint = this.dataPoint;
                return CursorUtil.toFloat(currentWeatherDataPoint.secondaryReading);
        }
    }

    public CurrentWeatherFloatProvider(CurrentWeatherDataPoint currentWeatherDataPoint, int i) {
        super(0);
        this.kind = i;
        this.dataPoint = currentWeatherDataPoint;
    }
}
