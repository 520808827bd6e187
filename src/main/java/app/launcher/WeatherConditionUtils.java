package app.launcher;

import dralalio.launcher.R;
import dralalio.launcher.backend.model.common.WeatherCondition;

/**
 * Formatting and icons for weather conditions (the weather service's condition ids: 2xx thunderstorm,
 * 3xx drizzle, 5xx rain, 6xx snow, 7xx fog and haze, 800 clear, 80x clouds).
 */
public final class WeatherConditionUtils {
    public static final WeatherConditionUtils Companion = new WeatherConditionUtils();

    /** Precipitation kinds getConditionCode returns. */
    public static final int PRECIPITATION_RAIN = 0;
    public static final int PRECIPITATION_NONE = 1;
    public static final int PRECIPITATION_SNOW = 2;

    /** A whole-degree temperature, e.g. "21°". */
    public static String formatTemperature(float temperature) {
        return Math.round(temperature) + "°";
    }

    /** The chance of precipitation (0 to 1) as a percentage ("40%"), or null when it rounds to none or is not to be shown. */
    public static String formatPrecipitation(float chance, boolean show) {
        int percent = Math.round(chance * 100);
        if (!show || percent == 0) {
            return null;
        }
        return percent + "%";
    }

    /** Whether the condition brings rain, snow or no precipitation. */
    public static int getConditionCode(WeatherCondition condition) {
        int group = condition.id / 100;
        switch (group) {
            case 2:
            case 3:
            case 5:
                return PRECIPITATION_RAIN;
            case 6:
                return PRECIPITATION_SNOW;
            default:
                return PRECIPITATION_NONE;
        }
    }

    /** The condition's icon, or null for an id outside the known groups. */
    public static Integer getConditionIcon(WeatherCondition condition) {
        int id = condition.id;
        switch (id / 100) {
            case 2:
                return R.drawable.ic_weather_thunderstorm;
            case 3:
            case 5:
                return R.drawable.ic_weather_rain;
            case 6:
                return R.drawable.ic_weather_snow;
            case 7:
                return R.drawable.ic_weather_fog;
            case 8:
                return id == 800 ? R.drawable.ic_sun_24dp : R.drawable.ic_weather_cloudy;
            default:
                return null;
        }
    }

    /** The condition's icon resource (WeatherData's state code), cloudy for an unknown id. */
    public static int conditionCode(WeatherCondition condition) {
        Integer icon = getConditionIcon(condition);
        return icon != null ? icon.intValue() : R.drawable.ic_weather_cloudy;
    }

    /** The 1-based precipitation type WeatherData picks icons by: 1 none, 2 rain, 3 snow, 4 sleet, 5 thunderstorm. */
    public static int precipitationType(WeatherCondition condition) {
        int id = condition.id;
        switch (id / 100) {
            case 2:
                return 5;
            case 3:
                return 2;
            case 5:
                return id == 511 ? 4 : 2;
            case 6:
                return id >= 611 && id <= 616 ? 4 : 3;
            default:
                return 1;
        }
    }

    /** The temperature as the rain-start line shows it, in whole degrees (WeatherData.findRainStart's steps), e.g. "21°". */
    public static String describe(float temperature) {
        return formatTemperature(temperature);
    }

    /**
     * A forecast day's summary line (DailyForecastItem): its conditions' descriptions, the first capitalized, e.g.
     * "Light rain, broken clouds". The day carries no temperatures, so the unit setting changes nothing here.
     */
    public static StringBuilder formatSummary(dralalio.launcher.backend.model.common.DailyWeatherDataPoint day, boolean metric) {
        StringBuilder text = new StringBuilder();
        for (Object item : day.conditions) {
            String description = ((WeatherCondition) item).description;
            if (description == null || description.isEmpty()) {
                continue;
            }
            if (text.length() == 0) {
                text.append(Character.toUpperCase(description.charAt(0))).append(description, 1, description.length());
            } else {
                text.append(", ").append(description);
            }
        }
        return text;
    }
}
