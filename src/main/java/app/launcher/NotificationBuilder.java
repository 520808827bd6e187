/*
 * Turns resource IDs and text into NotificationData, using the stored context to load strings and
 * the icon drawable. build is static and takes the builder explicitly; defaultFlags decides, bit
 * by bit, which inputs are reset or derived, and the rest pass through unchanged.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class NotificationBuilder {
    public final Context context;

    public NotificationBuilder(Context context) {
        this.context = context;
    }

    // Each set bit of defaultFlags replaces the matching argument with its default value
    public static NotificationData build(NotificationBuilder builder, LauncherAction action,
                                         int iconResId, int titleResId, CharSequence title, int subtitleResId, CharSequence subtitle,
                                         int flags, int defaultFlags) {
        int flags2 = defaultFlags;
        if ((flags2 & 2) != 0) {
            iconResId = 0;
        }

        Drawable icon = null;
        // The icon loads only with bit 4 set and a nonzero ID; since bit 2 zeroes the ID first,
        // bits 2 and 4 together give a null icon.
        if ((flags2 & 4) != 0 && iconResId != 0) {
            Object defaultColor = ColorResolver.defaultColor;
            icon = DrawableLoader.getDrawable(builder.context, iconResId);
        }

        if ((flags2 & 8) != 0) {
            titleResId = 0;
        }

        CharSequence resolvedTitle = title;
        if ((flags2 & 16) != 0) {
            // Example: defaultFlags 24 (bits 8 and 16) yields a null title whatever title was
            // passed.
            resolvedTitle = titleResId != 0 ? builder.context.getString(titleResId) : null;
        }

        if ((flags2 & 32) != 0) {
            subtitleResId = 0;
        }

        CharSequence resolvedSubtitle = subtitle;
        if ((flags2 & 64) != 0) {
            resolvedSubtitle = subtitleResId != 0 ? builder.context.getString(subtitleResId) : null;
        }

        // Bit 128 takes the next value from a shared counter, giving each such call a distinct id;
        // without it, the id is 0.
        long id = (flags2 & 128) != 0 ? IdGenerator.counter.getAndIncrement() : 0L;
        // Bit 256 forces priority 2 and ignores flags.
        int priority = (flags2 & 256) != 0 ? 2 : flags;
        boolean checked = (flags2 & 512) != 0;

        return new NotificationData(
                id,
                icon,
                action,
                priority,
                resolvedTitle,
                resolvedSubtitle,
                checked
        );
    }
}
