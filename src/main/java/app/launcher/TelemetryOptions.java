package app.launcher;

/**
 * Options of the Play services telemetry client (TelemetryServiceClient): the API its reports are for, or null.
 */
public final class TelemetryOptions {
    public final String apiName;

    public TelemetryOptions(String apiName) {
        this.apiName = apiName;
    }
}
