/*
 * Checks that CurrentWeatherFloatProvider picks a field of a CurrentWeatherDataPoint according to
 * its kind argument.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;

import dralalio.launcher.backend.model.common.CurrentWeatherDataPoint;

import java.util.Collections;

import org.junit.Test;

public class CurrentWeatherFloatProviderTest {
    @Test
    public void kindZeroGivesTemperatureOtherKindsPrecipitation() {
        // The two values differ so each pick is unambiguous: kind 0 must return 21f and kind 1
        // must return 2.5f, compared with zero tolerance.
        CurrentWeatherDataPoint point = new CurrentWeatherDataPoint(10L, 2.5f, 21f, Collections.emptyList());
        assertEquals(21f, (Float) new CurrentWeatherFloatProvider(point, 0).invoke(), 0f);
        assertEquals(2.5f, (Float) new CurrentWeatherFloatProvider(point, 1).invoke(), 0f);
    }
}
