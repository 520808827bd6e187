/*
 * Holds a stamp, a label and an optional color resource id. Equality and hashing use only the
 * label and color id, so the stamp does not affect them. getDrawable loads the resource for a
 * usable id.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class RainStart {
    public final Integer colorRes;
    public final CharSequence label;
    public final long stamp;

    public RainStart(long stamp, String label, Integer colorRes) {
        this.stamp = stamp;
        this.label = label;
        this.colorRes = colorRes;
    }

    /**
     * Two instances with different stamps but the same label and colorRes are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RainStart)) {
            return false;
        }
        RainStart tile = (RainStart) obj;
        if (!Intrinsics.areEqual(this.label, tile.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorRes, tile.colorRes)) {
            return false;
        }
        return true;
    }

    /**
     * Returns null when colorRes is null or 0; otherwise it loads that resource id.
     */
    public final Drawable getDrawable(Context context) {
        Integer num = this.colorRes;
        if (num != null && num.intValue() != 0) {
            int resId = num;
            Object colors = ColorResolver.colors;
            return DrawableLoader.loadDrawable(context, resId);
        }
        return null;
    }

    @Override
    public final int hashCode() {
        // Computed as label.hashCode() * 31 plus colorRes, or plus 0 when it is null; label must
        // not be null here.
        int hashCode = this.label.hashCode() * 31;
        Integer num = this.colorRes;
        return hashCode + (num != null ? num.intValue() : 0);
    }

    public static final RainStartCompanion Companion = new RainStartCompanion();

}
