package app.launcher;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * A purchase-screen sheet of a message and an action (its content text and primary button) for a state view:
 * {@link #updateViews()} hides both once the sheet is laid out, for a subclass to show what its state needs.
 */
public abstract class StateMessageSheet extends SimpleSheet {
    public final Context context;
    public final TextView messageView;
    public final TextView actionView;

    public StateMessageSheet(PurchaseHost context, PurchaseDetails details, PurchaseRepository repository) {
        super(context, repository, 0, 0, null, null, false, 48);
        this.context = (Context) context;
        this.messageView = this.contentView;
        this.actionView = this.primaryButton;
    }

    /** Whether the user may close the screen while this sheet shows. */
    public boolean isDismissible() {
        return true;
    }

    /** Hides the message and the action and drops the action's listener. */
    public void updateViews() {
        this.messageView.setVisibility(View.GONE);
        this.actionView.setVisibility(View.GONE);
        this.actionView.setOnClickListener(null);
    }

    @Override
    public void onContentReady() {
        super.onContentReady();
        updateViews();
    }
}
