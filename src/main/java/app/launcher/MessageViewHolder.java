package app.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * The views of one conversation message row in a notification tile (the
 * popup_tile_notification_conversation_item layout), kept as the row's tag; NotificationItem fills
 * them per message.
 */
public final class MessageViewHolder {

    public final IconLoader2 iconLoader;
    public final View view;
    public final ImageView icon;
    public final TextView title;
    public final TextView tag;

    public MessageViewHolder(IconLoader2 iconLoader, View view) {
        this.iconLoader = iconLoader;
        this.view = view;
        this.icon = (ImageView) view.findViewById(R.id.message_icon);
        this.title = (TextView) view.findViewById(R.id.message_title);
        this.tag = (TextView) view.findViewById(R.id.message_tag);
    }
}
