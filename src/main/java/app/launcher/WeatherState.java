package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The current weather as a card shows it: a description (temperature and condition) and the condition's icon. */
public final class WeatherState {
    public final CharSequence description;
    public final int iconRes;

    public WeatherState(CharSequence description, int iconRes) {
        this.description = description;
        this.iconRes = iconRes;
    }

    /** The condition icon, or null when there is none. */
    public Drawable loadIcon(Context context) {
        return iconRes == 0 ? null : DrawableLoader.load(context, iconRes);
    }
}
