/*
 * Turns a weather forecast into time-based values for display: an hourly point interpolated for
 * any moment, labelled stretches of wet or dry weather over the next half hour, the time of the
 * next change, and a summary of the coming hours and days. The constructor builds one combined
 * hourly list from the current conditions and the hourly forecast, and every query reads that list
 * together with the forecast. interpolateHourly uses findHourlyBounds to pick the surrounding
 * hourly points. getPrecipitationIntervals combines minute data with those interpolated points to
 * label each stretch, and findRainStart and buildDaySummary both build on
 * getPrecipitationIntervals. Reported temperatures use metric or imperial values according to the
 * flag fixed at construction.
 */
package app.launcher;

import app.EmptyLists;
import dralalio.launcher.R;
import dralalio.launcher.backend.model.common.CurrentWeatherDataPoint;
import dralalio.launcher.backend.model.common.DailyWeatherDataPoint;
import dralalio.launcher.backend.model.common.HourlyWeatherDataPoint;
import dralalio.launcher.backend.model.common.MinutelyWeatherDataPoint;
import dralalio.launcher.backend.model.common.WeatherCondition;
import dralalio.launcher.backend.model.common.WeatherForecast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

public final class WeatherData {
    public static final WeatherDataCompanion Companion = new WeatherDataCompanion();
    public final WeatherForecast forecast;
    /**
     * Within this class it is read only by equals, hashCode and toString.
     */
    public final long createdTimestamp;
    /**
     * Holds the current-conditions point plus every forecast hourly point, sorted once in the
     * constructor; findHourlyBounds, interpolateHourly and getPrecipitationIntervals all scan it.
     */
    public final ArrayList hourlyPoints;
    /**
     * Chooses temperature or temperatureImperial for reported values; the temperature-based guess
     * of precipitation type in getPrecipitationIntervals always reads the metric field.
     */
    public final boolean useMetricSystem;

    public WeatherData(WeatherForecast forecast, long createdTimestamp, boolean useMetricSystem) {
        this.forecast = forecast;
        this.createdTimestamp = createdTimestamp;
        this.useMetricSystem = useMetricSystem;
        List hourly = forecast.hourly;
        // The capacity is one more than the hourly count, to leave room for the current-conditions
        // point.
        ArrayList points = new ArrayList(hourly.size() + 1);
        HourlyWeatherDataPoint firstHourly = (HourlyWeatherDataPoint) CallSupport.firstOrNull(hourly);
        // The current conditions carry no probability, so the first hourly point's value is
        // borrowed, or 0 when the hourly list is empty.
        float precipitationProbability = firstHourly != null ? firstHourly.precipitationProbability : 0.0f;
        // The current conditions are added as an hourly point of their own
        CurrentWeatherDataPoint current = forecast.current;
        points.add(new HourlyWeatherDataPoint(current.time, current.precipitation, current.temperature,
                precipitationProbability, current.conditions));
        points.addAll((Collection) hourly);
        // With a single element there is nothing to sort. The forward scan in findHourlyBounds
        // stops at the first later point, so it finds true neighbours only if this order is
        // ascending by time.
        if (points.size() > 1) {
            MutableLists.sortWith(points, new SelectorComparator(21));
        }
        this.hourlyPoints = points;
    }

    /**
     * Returns (previous, next): previous is the last scanned point at or before time, and next is
     * the first point after it. Either side may be null, and both are null when time is out of
     * range.
     */
    public final Pair findHourlyBounds(long time) {
        // 43200000 ms is 12 hours, so times more than 12 hours past the current conditions get no
        // bounds.
        if (time > this.forecast.current.timestampMillis + 43200000) {
            return new Pair(null, null);
        }
        ArrayList points = this.hourlyPoints;
        if (points.isEmpty()) {
            return new Pair(null, null);
        }
        // A time more than one hour (3600000 ms) past the last point also gets no bounds;
        // lastOrNull cannot return null here because the list is non-empty.
        if (time > ((HourlyWeatherDataPoint) CallSupport.lastOrNull(points)).timestampMillis + 3600000) {
            return new Pair(null, null);
        }
        // Example: with points at 10:00 and 11:00 and time 10:30, previous ends as 10:00 and next
        // as 11:00. A time before the first point breaks at once with previous still null, giving
        // (null, first).
        Iterator it = points.iterator();
        HourlyWeatherDataPoint next = null;
        HourlyWeatherDataPoint previous = null;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            HourlyWeatherDataPoint point = (HourlyWeatherDataPoint) it.next();
            if (point.timestampMillis > time) {
                next = point;
                break;
            }
            previous = point;
        }
        // Time at or after every point, but within the hour allowance: the last point is returned
        // as the second element, so callers treat it as next.
        if (next == null) {
            return new Pair(null, CallSupport.lastOrNull(points));
        }
        return new Pair(previous, next);
    }

    /**
     * Returns a single bound unchanged when the other is missing; otherwise precipitation,
     * temperature and probability are blended linearly between the two neighbours.
     */
    public final HourlyWeatherDataPoint interpolateHourly(long time) {
        Pair hourlyBounds = findHourlyBounds(time);
        HourlyWeatherDataPoint previous = (HourlyWeatherDataPoint) hourlyBounds.getFirst();
        HourlyWeatherDataPoint next = (HourlyWeatherDataPoint) hourlyBounds.getSecond();
        if (previous == null) {
            return next;
        }
        if (next == null) {
            return previous;
        }
        long previousTime = previous.timestampMillis;
        long nextTime = next.timestampMillis;
        // findHourlyBounds always gives previous at or before time and next strictly after it, so
        // the guards below only reject inconsistent bounds.
        if (previousTime == nextTime) {
            return next;
        }
        if (!(previousTime < nextTime)) {
            throw new IllegalArgumentException((previousTime + " > " + nextTime).toString());
        }
        if (!(previousTime <= time && time <= nextTime)) {
            throw new IllegalArgumentException(("now (" + time + ") not in between " + previousTime + " and " + nextTime).toString());
        }
        long span = nextTime - previousTime;
        if (!(span != 0)) {
            throw new IllegalArgumentException("Can't reverse interpolate with domain size of 0".toString());
        }
        // Example: previous 10:00, next 11:00, time 10:15 gives span 3600000 ms and a fraction of
        // 0.25.
        float fraction = ((float) (time - previousTime)) / ((float) span);
        float previousPrecipitation = previous.precipitation;
        float precipitation = AudioStreamMapper.lerp(next.precipitation, previousPrecipitation, fraction, previousPrecipitation);
        float previousTemperature = previous.temperature;
        float temperature = AudioStreamMapper.lerp(next.temperature, previousTemperature, fraction, previousTemperature);
        // Conditions are not blended: the nearer point's condition is used, with the previous one
        // up to just before the halfway mark.
        WeatherCondition condition = fraction < 0.5f ? previous.condition() : next.condition();
        List conditions = condition != null ? Collections.singletonList(condition) : EmptyLists.EMPTY;
        float previousProbability = previous.precipitationProbability;
        // The time is divided by 1000 for the constructor's first argument, the same slot that
        // receives current.time in the constructor.
        return new HourlyWeatherDataPoint(time / 1000, precipitation, temperature,
                AudioStreamMapper.lerp(next.precipitationProbability, previousProbability, fraction, previousProbability), conditions);
    }

    /**
     * Estimates when the period starting now will change. The change is taken at the earliest of
     * three times: the end of the first precipitation period, clipped to the next hourly point;
     * the midpoint between hourly points whose condition code differs; and the moment the
     * temperature should round to a new whole value.
     */
    public final RainStart findRainStart(long time) {
        List precipitationIntervals = getPrecipitationIntervals(true, time);
        if (precipitationIntervals.isEmpty()) {
            return null;
        }
        PrecipitationPeriod scrollState2 = (PrecipitationPeriod) CallSupport.first(precipitationIntervals);
        long end = scrollState2.duration;
        // getPrecipitationIntervals with firstOnly set opens its first period at time, so the
        // period must start exactly at time and end after it.
        if (!(scrollState2.startTime == time && end > time)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        Pair hourlyBounds = findHourlyBounds(time);
        HourlyWeatherDataPoint next = (HourlyWeatherDataPoint) hourlyBounds.getSecond();
        int mode = scrollState2.mode;
        float value = scrollState2.velocityX;
        long changeTime = Long.MAX_VALUE;
        if (next != null) {
            long nextTime = next.timestampMillis;
            // Beyond the next hourly point the forecast may differ, so the end is capped there.
            if (end > nextTime) {
                end = nextTime;
            }
            WeatherCondition condition = next.condition();
            Integer code = condition != null ? Integer.valueOf(WeatherConditionUtils.conditionCode(condition)) : null;
            HourlyWeatherDataPoint previous;
            // When the next hourly condition has the period's code, or no earlier point exists,
            // there is no condition change to place before the end.
            if ((code != null && mode == code.intValue()) || (previous = (HourlyWeatherDataPoint) hourlyBounds.getFirst()) == null) {
                changeTime = end;
            } else {
                long midpoint = (previous.timestampMillis + nextTime) / 2;
                // Example: hourly points at 10:00 and 11:00 give a midpoint of 10:30. That
                // midpoint is used only if it is after time and not after end; otherwise end is
                // used.
                changeTime = (midpoint <= time || midpoint > end) ? end : midpoint;
            }
            float nextValue = this.useMetricSystem ? next.temperature : next.temperatureImperial();
            if (CoroutineUtils.round(value) != CoroutineUtils.round(nextValue)) {
                // Estimate when the value crosses into the next rounded step
                float target = CoroutineUtils.round(value) + (value > nextValue ? -0.501f : 0.5f);
                float delta = nextValue - value;
                if (!(delta != 0.0f)) {
                    throw new IllegalArgumentException("Can't reverse interpolate with domain size of 0".toString());
                }
                long start = scrollState2.startTime;
                // Linear crossing time: with start at 10:00, next at 11:00, value 20.2 and
                // nextValue 22.0, (0.3 / 1.8) of 60 minutes is 10 minutes, so the crossing is
                // 10:10. The earlier of this and changeTime wins.
                long crossing = (long) ((nextTime - start) * ((target - value) / delta) + start);
                if (crossing <= changeTime) {
                    changeTime = crossing;
                }
            }
        }
        // With no next hourly point, changeTime stays Long.MAX_VALUE, meaning no known change.
        return new RainStart(changeTime, WeatherConditionUtils.describe(value), Integer.valueOf(mode));
    }

    /**
     * Collects the precipitation periods from time, the hourly points after time up to a limit two
     * days ahead, and up to eight daily points from the start of time's day.
     */
    public final WeatherForecast2 buildDaySummary(long time) {
        Calendar instance = Calendar.getInstance();
        // Field 6 is Calendar.DAY_OF_YEAR; the limit is counted from the current clock, not from
        // the time argument.
        instance.add(6, 2);
        DrawableTinter.truncateToDay(instance);
        long hourlyLimit = instance.getTimeInMillis();
        List precipitationIntervals = getPrecipitationIntervals(false, time);
        WeatherForecast weatherForecast = this.forecast;
        Iterable iterable = (Iterable) weatherForecast.hourly;
        Collection upcomingHourly = new ArrayList();
        for (Object obj : iterable) {
            HourlyWeatherDataPoint hourlyWeatherDataPoint = (HourlyWeatherDataPoint) obj;
            // 1 + time makes the lower bound strictly after time. Reading forecast.hourly instead
            // of hourlyPoints leaves out the current-conditions point.
            if (1 + time <= hourlyWeatherDataPoint.timestampMillis && hourlyWeatherDataPoint.timestampMillis < hourlyLimit) {
                upcomingHourly.add(obj);
            }
        }
        List hourlyList = (List) upcomingHourly;
        Calendar dayCalendar = Calendar.getInstance();
        dayCalendar.setTimeInMillis(time);
        DrawableTinter.truncateToDay(dayCalendar);
        long startOfDay = dayCalendar.getTimeInMillis();
        // Field 11 is Calendar.HOUR_OF_DAY, so this marks 24 hours after the start of the day.
        dayCalendar.add(11, 24);
        long startOfNextDay = dayCalendar.getTimeInMillis();
        Iterable dailyIterable = (Iterable) weatherForecast.daily;
        ArrayList upcomingDaily = new ArrayList();
        for (Object dailyObj : dailyIterable) {
            if (((DailyWeatherDataPoint) dailyObj).timestampMillis >= startOfDay) {
                upcomingDaily.add(dailyObj);
            }
        }
        // At most eight daily points are kept.
        List take = CallSupport.take(upcomingDaily, 8);
        DailyWeatherDataPoint dailyWeatherDataPoint = (DailyWeatherDataPoint) CallSupport.firstOrNull(take);
        List dailyList = take;
        // If the first kept day does not start before the next day (or none exist), the daily list
        // is dropped entirely.
        if (dailyWeatherDataPoint == null || dailyWeatherDataPoint.timestampMillis >= startOfNextDay) {
            dailyList = EmptyLists.EMPTY;
        }
        return new WeatherForecast2(time, hourlyLimit, precipitationIntervals, hourlyList, dailyList);
    }

    /**
     * Returns periods covering time to time + 30 minutes, each carrying an icon, a temperature, a
     * probability and a wet or dry flag. With firstOnly set, at most one period is returned.
     */
    public final List getPrecipitationIntervals(boolean firstOnly, long time) {
        long limit = time + 1800000;
        ArrayList points = this.hourlyPoints;
        List emptyList = EmptyLists.EMPTY;
        if (points.isEmpty()) {
            return emptyList;
        }
        WeatherForecast weatherForecast = this.forecast;
        Collection minutely = (Collection) CallSupport.sortedWith((Iterable) weatherForecast.minutely,
                new SelectorComparator(22));
        List intervals;
        if (!minutely.isEmpty()) {
            // Splits the next half hour into stretches with and without precipitation
            ArrayList built = new ArrayList(3);
            intervals = built;
            Iterator it = minutely.iterator();
            // start begins the open stretch. changeTime greater than start marks a pending switch
            // first seen at changeTime. raining is the open stretch's state, and maxIntensity is
            // the peak precipitation seen so far.
            long start = time;
            long changeTime = start;
            Boolean raining = null;
            float maxIntensity = 0.0f;
            while (true) {
                if (it.hasNext()) {
                    MinutelyWeatherDataPoint point = (MinutelyWeatherDataPoint) it.next();
                    long pointTime = point.timestampMillis;
                    // Points at or before time are skipped; the first point past limit drops to
                    // the final add below.
                    if (pointTime <= time) {
                        continue;
                    }
                    if (pointTime <= limit) {
                        float precipitation = point.precipitation;
                        boolean isRaining;
                        // Precipitation above 0.1 counts as wet.
                        if (precipitation > 0.1f) {
                            isRaining = true;
                        } else {
                            isRaining = false;
                        }
                        if (maxIntensity < precipitation) {
                            maxIntensity = precipitation;
                        }
                        if (raining == null) {
                            raining = isRaining;
                        }
                        if (!CoroutineUtils.areEqual(raining, isRaining)) {
                            if (changeTime > start) {
                                // The switch must persist: for a switch first seen at 10:05, a
                                // point at 10:08 or later closes the stretch at 10:05 and opens a
                                // new one there.
                                if (pointTime >= changeTime + 180000) {
                                    // A closing stretch is wet exactly when the new state is dry,
                                    // so only wet stretches keep the peak intensity.
                                    float intensity = !isRaining ? maxIntensity : 0.0f;
                                    built.add(new PrecipitationInterval(start, changeTime, intensity));
                                    // This break leaves the whole loop, so the final add below is
                                    // skipped.
                                    if (firstOnly) {
                                        break;
                                    }
                                    if (!isRaining) {
                                        maxIntensity = 0.0f;
                                    }
                                    raining = isRaining;
                                    start = changeTime;
                                }
                            } else {
                                // The first disagreeing point only records the pending switch
                                // time.
                                changeTime = pointTime;
                            }
                        } else if (changeTime > start) {
                            // A point agreeing with the open state cancels a pending switch that
                            // has not yet lasted three minutes.
                            changeTime = start;
                        }
                        continue;
                    }
                }
                // The last stretch runs to limit and keeps the peak only if it is wet; with no
                // minute points in the window (raining still null), it is a dry-intensity stretch
                // over the whole half hour.
                if (!CoroutineUtils.areEqual(raining, Boolean.TRUE)) {
                    if (!(CoroutineUtils.areEqual(raining, Boolean.FALSE) || raining == null)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    maxIntensity = 0.0f;
                }
                built.add(new PrecipitationInterval(start, limit, maxIntensity));
                break;
            }
        } else {
            intervals = emptyList;
        }
        boolean useMetric = this.useMetricSystem;
        // Without minute data, the hourly forecast gives a single dry-flagged period with
        // probability 0, or nothing when no hourly point or condition applies.
        if (intervals.isEmpty()) {
            HourlyWeatherDataPoint point = interpolateHourly(time);
            if (point == null) {
                return emptyList;
            }
            WeatherCondition condition = point.condition();
            if (condition != null) {
                int code = WeatherConditionUtils.conditionCode(condition);
                float value = useMetric ? point.temperature : point.temperatureImperial();
                return Collections.singletonList(new PrecipitationPeriod(code, value, 0.0f, false, time, limit));
            }
            return emptyList;
        }
        // Each interval is labelled from the hourly values interpolated at its start; intervals
        // without hourly data or a condition are skipped.
        ArrayList result = new ArrayList(firstOnly ? 1 : intervals.size());
        PrecipitationPeriod last = null;
        for (PrecipitationInterval interval : (List<PrecipitationInterval>) intervals) {
            HourlyWeatherDataPoint point = interpolateHourly(interval.startTime);
            WeatherCondition condition;
            PrecipitationPeriod state;
            if (point != null && (condition = point.condition()) != null) {
                boolean conditionRaining;
                // Precipitation type 1 is treated as dry throughout this method.
                if (WeatherConditionUtils.precipitationType(condition) != 1) {
                    conditionRaining = true;
                } else {
                    conditionRaining = false;
                }
                Boolean raining = interval.raining;
                float value = point.temperature;
                int icon;
                // When the minute data disagree with the hourly condition, the minute data win and
                // the icon comes from a precipitation type chosen below.
                if (raining != null && !CoroutineUtils.areEqual(conditionRaining, raining)) {
                    int type;
                    found: {
                        if (!CoroutineUtils.areEqual(raining, Boolean.FALSE)) {
                            long intervalStart = interval.startTime;
                            // The search covers hourly points from one hour before the interval
                            // start to four hours after its end, taking the first with a wet type
                            // in list order.
                            long rangeEnd = interval.endTime + 14400000;
                            LongSpan span = new ClosedLongSpan(intervalStart - 3600000, rangeEnd);
                            for (HourlyWeatherDataPoint hourly : (ArrayList<HourlyWeatherDataPoint>) points) {
                                long hourlyTime = hourly.timestampMillis;
                                if (span.start <= hourlyTime && hourlyTime <= span.end) {
                                    WeatherCondition hourlyCondition = hourly.condition();
                                    if (hourlyCondition != null) {
                                        type = WeatherConditionUtils.precipitationType(hourlyCondition);
                                        if (type != 1) {
                                            break found;
                                        }
                                    }
                                }
                            }
                            // Next, the first daily point whose timestamp is 0 to 86400000 ms
                            // (inclusive) before the interval start is used.
                            Iterator dailyIterator = ((Iterable) weatherForecast.daily).iterator();
                            Object dailyObj;
                            long offset;
                            do {
                                if (!dailyIterator.hasNext()) {
                                    dailyObj = null;
                                    break;
                                }
                                dailyObj = dailyIterator.next();
                                offset = intervalStart - ((DailyWeatherDataPoint) dailyObj).timestampMillis;
                            } while (!(0 <= offset && offset < 86400001));
                            DailyWeatherDataPoint daily = (DailyWeatherDataPoint) dailyObj;
                            WeatherCondition dailyCondition;
                            if (daily != null) {
                                dailyCondition = (WeatherCondition) CallSupport.firstOrNull(daily.conditions);
                            } else {
                                dailyCondition = null;
                            }
                            // With no wet daily condition, the type is guessed from the metric
                            // temperature (value has not yet been switched to imperial): above 2.4
                            // gives 2, below -0.2 gives 3, and otherwise 4.
                            if (dailyCondition == null
                                    || (type = WeatherConditionUtils.precipitationType(dailyCondition)) == 1) {
                                // Fall back to a guess from the temperature
                                if (value > 2.4f) {
                                    type = 2;
                                } else if (value < -0.19999999f) {
                                    type = 3;
                                } else {
                                    type = 4;
                                }
                            }
                        } else {
                            // A dry interval always maps to type 1.
                            type = 1;
                        }
                    }
                    int ordinal = AudioStreamMapper.ordinal(type);
                    if (ordinal == 0) {
                        icon = R.drawable.ic_weather_cloudy;
                    } else if (ordinal == 1) {
                        // Example: intensity 3.0 is above 2.5 but not above 7.6, so the
                        // moderate-rain icon is chosen.
                        float intensity = interval.intensity;
                        icon = intensity <= 2.5f ? R.drawable.ic_weather_rain_light
                                : intensity <= 7.6f ? R.drawable.ic_weather_rain_moderate : R.drawable.ic_weather_rain_heavy;
                    } else if (ordinal == 2) {
                        icon = R.drawable.ic_weather_snow;
                    } else if (ordinal == 3) {
                        icon = R.drawable.ic_weather_sleet;
                    } else if (ordinal == 4) {
                        icon = R.drawable.ic_weather_thunderstorm;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    // When the two sources agree, the hourly condition's code is used as the icon.
                    icon = WeatherConditionUtils.conditionCode(condition);
                }
                // The unit is switched only after the type guess, which needs the metric value.
                if (!useMetric) {
                    value = point.temperatureImperial();
                }
                float probability = point.precipitationProbability;
                // The probability is moved to 0.5 when it contradicts the minute data: for
                // example, 0.2 on a wet interval becomes 0.5, and 0.8 on a dry one also becomes
                // 0.5.
                if (raining != null && (raining.booleanValue() ? probability < 0.5f : probability > 0.5f)) {
                    probability = 0.5f;
                }
                // The interval's own flag is preferred; the condition-based flag is used only when
                // the interval has none.
                state = new PrecipitationPeriod(icon, value, probability,
                        raining != null ? raining.booleanValue() : conditionRaining,
                        interval.startTime, interval.endTime);
            } else {
                state = null;
            }
            if (state != null) {
                // A period whose isAnimating flag matches the last added one is dropped, so
                // consecutive wet or dry periods collapse into the first, which keeps its own end
                // time.
                if (!(last != null && last.isAnimating == state.isAnimating)) {
                    result.add(state);
                    if (firstOnly) {
                        return result;
                    }
                    last = state;
                }
            }
        }
        return result;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeatherData)) {
            return false;
        }
        WeatherData weatherData = (WeatherData) obj;
        // hourlyPoints is left out because the constructor derives it entirely from forecast.
        return CoroutineUtils.areEqual(this.forecast, weatherData.forecast) && this.createdTimestamp == weatherData.createdTimestamp && this.useMetricSystem == weatherData.useMetricSystem;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = this.forecast.hashCode() * 31;
        long timestamp = this.createdTimestamp;
        int metric = this.useMetricSystem ? 1 : 0;
        // The long timestamp is folded by XOR-ing its high and low halves, then combined with the
        // other fields using the usual multiplier 31.
        return ((hashCode + ((int) (timestamp ^ (timestamp >>> 32)))) * 31) + metric;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "WeatherData(forecast=" + this.forecast + ", createdTimestamp=" + this.createdTimestamp + ", useMetricSystem=" + this.useMetricSystem + ')';
    }
}
