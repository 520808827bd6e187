package app.launcher;

import com.google.android.gms.common.Feature;

/**
 * The Play services features the telemetry client (TelemetryServiceClient) needs from the service.
 */
public final class PlaceholderUtil {
    public static final Feature[] features = {new Feature("CLIENT_TELEMETRY", 1L)};

    private PlaceholderUtil() {
    }
}
