/*
 * Holds the weather, battery and calendar-event parts of a widget's state as an immutable value,
 * with equality, hashing and string output built from those three fields.
 */
package app.launcher;

public final class WidgetState {
  public final BatteryInfo battery;
  public final CalendarEventInfo calendarEvent;
  public final RainStart weather;

  public WidgetState(RainStart rainStart, BatteryInfo batteryInfo, CalendarEventInfo calendarEventInfo, SchemaDatabase schemaDatabase) {
    this.weather = rainStart;
    this.battery = batteryInfo;
    this.calendarEvent = calendarEventInfo;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof WidgetState)) {
      return false;
    }
    RainStart rainStart = this.weather;
    WidgetState otherState = (WidgetState) other;
    // The three fields are compared in turn, and the first mismatch returns false.
    if (!StringUtils.areEqual(rainStart, otherState.weather) || !StringUtils.areEqual(this.battery, otherState.battery) || !StringUtils.areEqual(this.calendarEvent, otherState.calendarEvent)) {
      return false;
    }
    // usage stats are always null
    if (!StringUtils.areEqual(null, null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    RainStart rainStart = this.weather;
    // The hash follows the usual 31-multiplier chain, with null fields counting as 0. For hashes
    // 1, 2 and 3: 1*31 = 31, then (31+2)*31 = 1023, then (1023+3)*31 = 31806.
    int weatherHash = (rainStart == null ? 0 : rainStart.hashCode()) * 31;
    BatteryInfo batteryInfo = this.battery;
    int batteryHash = (weatherHash + (batteryInfo == null ? 0 : batteryInfo.hashCode())) * 31;
    CalendarEventInfo calendarEventInfo = this.calendarEvent;
    return ((batteryHash + (calendarEventInfo != null ? calendarEventInfo.hashCode() : 0)) * 31) + 0;
  }

  @Override
  public final String toString() {
    // The label names the type AtAGlanceInfo, and usageStats is always printed as null.
    return "AtAGlanceInfo(weather=" + this.weather + ", battery=" + this.battery + ", calendarEvent=" + this.calendarEvent + ", usageStats=" + ((Object) null) + ")";
  }
}
