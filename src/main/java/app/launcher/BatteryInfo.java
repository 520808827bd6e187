package app.launcher;

import android.content.Intent;
import android.os.BatteryManager;

/**
 * The battery widget's current status, as a WidgetState snapshot holds it: the charge in percent
 * and whether the device is charging; the clock shows it as its subtitle, with the charging icon
 * while charging.
 */
public final class BatteryInfo {
    public final int level;
    public final boolean isCharging;
    /** The charge as the clock's subtitle shows it, e.g. "85%" (ClockFeedItem). */
    public final String text;

    public BatteryInfo(int level, boolean isCharging) {
        this.level = level;
        this.isCharging = isCharging;
        this.text = level + "%";
    }

    /** Reads a battery-changed broadcast (BatteryWidget). */
    public static BatteryInfo from(Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int percent = level < 0 || scale <= 0 ? 0 : level * 100 / scale;
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        return new BatteryInfo(percent, charging);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BatteryInfo)) return false;
        BatteryInfo that = (BatteryInfo) other;
        return level == that.level && isCharging == that.isCharging;
    }

    @Override
    public final int hashCode() {
        return level * 31 + (isCharging ? 1 : 0);
    }
}
