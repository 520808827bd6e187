package dralalio.launcher.ui;

import android.app.Activity;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

/**
 * HomeActivity's views for the item popup (R.layout.action_popup in home_activity): its root, the drag layout and
 * panel, the notification list, the reply field and send button; the header's leading icon; whether a popup has
 * opened and whether its panel is animating.
 */
public final class PopupBinding {
    public final ViewGroup popupRoot;
    public final ElasticDragDismissFrameLayout popupDragLayout;
    public final MaxLinearLayout popupPanel;
    public final RecyclerView popupRecyclerView;
    public final EditText replyEditText;
    public final View sendButton;
    public final ImageSpan headerIconSpan;
    public boolean popupOpen;
    public boolean animating;

    public PopupBinding(Activity activity) {
        this.popupRoot = activity.findViewById(R.id.popup_root);
        this.popupDragLayout = activity.findViewById(R.id.popup_drag_layout);
        this.popupPanel = activity.findViewById(R.id.popup_panel);
        this.popupRecyclerView = activity.findViewById(R.id.popup_recycler_view);
        this.replyEditText = activity.findViewById(R.id.reply_edit_text);
        this.sendButton = activity.findViewById(R.id.reply_send_button);
        this.headerIconSpan = new ImageSpan(activity, R.drawable.ic_bell, ImageSpan.ALIGN_BOTTOM);
    }
}
