/*
 * Decodes a WeatherForecast from JSON to check that absent forecast lists fall back to empty ones
 * and that the current reading must be present.
 */
package dralalio.launcher.backend.model.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import kotlin.collections.EmptyList;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class WeatherForecastSerializationTest {
    private final Json json = Json.Default;

    @Test
    public void absentListsDefaultToEmptyAndCurrentIsRequired() {
        WeatherForecast forecast = (WeatherForecast) json.decodeFromString(WeatherForecast.Companion.serializer(),
                "{\"current\":{\"time\":1700000000,\"temperature\":4.5,\"conditions\":[{\"id\":500,\"icon\":\"10d\"}]},"
                        + "\"hourly\":[{\"time\":1700003600,\"precipitation\":1.2,\"temperature\":5.0}]}");
        // The wire time is in seconds and is stored in milliseconds: 1700000000 times 1000 gives
        // 1700000000000.
        assertEquals(1700000000000L, forecast.current.timestampMillis);
        // The single entry in conditions supplies the id 500 that condition() returns.
        assertEquals(500, forecast.current.condition().id);
        assertEquals(1, forecast.hourly.size());
        assertEquals(1.2f, ((HourlyWeatherDataPoint) forecast.hourly.get(0)).precipitation, 0f);
        // Neither minutely nor daily is in the input, and both decode to empty lists instead of
        // null.
        assertEquals(EmptyList.INSTANCE, forecast.minutely);
        assertTrue(forecast.daily.isEmpty());

        try {
            // The lists may be empty or absent, but the current object may not.
            json.decodeFromString(WeatherForecast.Companion.serializer(), "{\"hourly\":[]}");
            fail("current is required");
        } catch (MissingFieldException e) {
            assertEquals("current", e.getMissingFields().get(0));
        }
    }
}
