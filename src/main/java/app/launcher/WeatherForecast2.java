/*
 * Immutable value holding a forecast's generation time, its latest hourly timestamp and its
 * minutely, hourly and daily lists. It has value-based equals, hashCode and toString.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.List;

public final class WeatherForecast2 {
    public final List dailyData;
    public final long generatedTimestamp;
    public final List hourlyData;
    public final long maxHourlyTimestamp;
    public final List minutelyData;

    /**
     * hourlyData may be any List; none of the three lists are checked for null, and hashCode
     * dereferences each of them.
     */
    public WeatherForecast2(long j, long j2, List list, List arrayList, List list2) {
        this.generatedTimestamp = j;
        this.maxHourlyTimestamp = j2;
        this.minutelyData = list;
        this.hourlyData = arrayList;
        this.dailyData = list2;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in declaration order: the two timestamps, then the minutely, hourly
        // and daily lists; the first mismatch returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeatherForecast2)) {
            return false;
        }
        WeatherForecast2 weatherForecast2 = (WeatherForecast2) obj;
        if (this.generatedTimestamp != weatherForecast2.generatedTimestamp) {
            return false;
        }
        if (this.maxHourlyTimestamp != weatherForecast2.maxHourlyTimestamp) {
            return false;
        }
        if (!StringUtils.areEqual(this.minutelyData, weatherForecast2.minutelyData)) {
            return false;
        }
        if (!StringUtils.areEqual(this.hourlyData, weatherForecast2.hourlyData)) {
            return false;
        }
        return StringUtils.areEqual(this.dailyData, weatherForecast2.dailyData);
    }

    @Override
    public final int hashCode() {
        long j = this.generatedTimestamp;
        long j2 = this.maxHourlyTimestamp;
        // Each long is folded to an int by XOR of its high and low halves, then fields are
        // combined with multiplier 31. For example, timestamps 1 and 2 with empty lists (hash 1
        // each) give 1*31+2=33, 33*31+1=1024, 1024*31+1=31745, then 31745*31+1=984096.
        return this.dailyData.hashCode() + ((this.hourlyData.hashCode() + ((this.minutelyData.hashCode() + ((((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31)) * 31)) * 31;
    }

    @Override
    public final String toString() {
        // The label in the output is WeatherForecast, followed by each field's value.
        return "WeatherForecast(generatedTimestamp=" + this.generatedTimestamp + ", maxHourlyTimestamp=" + this.maxHourlyTimestamp + ", minutelyData=" + this.minutelyData + ", hourlyData=" + this.hourlyData + ", dailyData=" + this.dailyData + ")";
    }
}
