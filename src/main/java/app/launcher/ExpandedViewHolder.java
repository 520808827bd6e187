package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dralalio.launcher.R;

/**
 * The expanded notification tile (NotificationItem.bindExpanded): the preview tile's texts plus the app icon, the
 * notification's large icon, the container of its messages and the container of its inline-reply chips.
 */
public class ExpandedViewHolder extends TextViewHolder {
    public final View root;
    public final ImageView icon;
    public final ImageView largeIcon;
    public final ViewGroup messageContainer;
    public final ViewGroup replyContainer;

    public ExpandedViewHolder(TileHost host, View view, boolean clickable, int iconSize) {
        super(host, view, clickable, iconSize);
        this.root = view;
        this.icon = (ImageView) view.findViewById(R.id.icon_image_view);
        this.largeIcon = (ImageView) view.findViewById(R.id.large_icon_image_view);
        this.messageContainer = (ViewGroup) view.findViewById(R.id.message_container);
        this.replyContainer = (ViewGroup) view.findViewById(R.id.reply_container);
    }
}
