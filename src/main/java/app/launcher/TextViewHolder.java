package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * The notification preview tile (home and popup): the app label as title, the notification's
 * title as summary, its text as body and its time as subtitle (NotificationItem binds them).
 */
public class TextViewHolder extends ItemClickData {
    public final TextView title;
    public final TextView summary;
    public final TextView body;
    public final TextView subtitle;
    /** The icon size slot (2 home, 3 popup), as IconHeaderViewHolder's. */
    public final int iconSize;

    public TextViewHolder(TileHost host, View view, boolean clickable, int iconSize) {
        super(host, view, clickable);
        this.iconSize = iconSize;
        this.title = (TextView) view.findViewById(R.id.title_text_view);
        this.summary = (TextView) view.findViewById(R.id.summary_text_view);
        this.body = (TextView) view.findViewById(R.id.body_text_view);
        this.subtitle = (TextView) view.findViewById(R.id.subtitle_text_view);
    }

    /** TileFactory's default-argument form: mask bits 16 and 32 mark the two trailing arguments as left out. */
    public TextViewHolder(TileHost host, View view, boolean clickable, int iconSize, boolean unused, int mask) {
        this(host, view, clickable, iconSize);
    }
}
