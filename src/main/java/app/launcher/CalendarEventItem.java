package app.launcher;

import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

/** A calendar list row shown with calendar_tile_header: title, a second line, an optional description and icon. */
public class CalendarEventItem extends BaseItem {
    public final CharSequence title;
    public final CharSequence subtitle;
    public final StringBuilder description;
    public final Drawable icon;

    public CalendarEventItem(long id, int type, CharSequence title, CharSequence subtitle, StringBuilder description, Drawable icon) {
        super(id, type);
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.icon = icon;
    }

    @Override
    public int getLayoutId() {
        return R.layout.calendar_tile_header;
    }
}
