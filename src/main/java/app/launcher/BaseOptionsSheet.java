package app.launcher;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import kotlinx.coroutines.CoroutineScope;

/**
 * An item's options sheet (details_sheet): the item's icon and label on top, its options' list under them. Shown for
 * the dialog state its arguments name; it is the AppRepository its options menu reads (the sheet the options act in).
 */
public abstract class BaseOptionsSheet extends DialogSheetBase implements AppRepository {
    public final Context context;
    public final CoroutineScope scope;
    public final SheetArgs args;
    public final SheetCallbacks callbacks;
    public final RecyclerView recyclerView;
    public final View contentView;
    public final ImageView iconView;
    public final TextView labelView;
    /** A pending callback or job that the expansion of the list cancels (SuspendCallbackRunner runs it). */
    public Object timestamp;

    public BaseOptionsSheet(WidgetHost owner, SheetArgs args, SheetCallbacks callbacks, CharSequence label) {
        super(owner, args.dialogState, new SheetParams(false, true), R.layout.details_sheet);
        this.context = getContext();
        this.scope = this.scopeOwner;
        this.args = args;
        this.callbacks = callbacks;
        this.recyclerView = rootView.findViewById(R.id.details_recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.contentView = rootView.findViewById(R.id.details_content);
        this.iconView = rootView.findViewById(R.id.details_icon);
        this.labelView = rootView.findViewById(R.id.details_label);
        this.labelView.setText(label);
    }

    /** The host came back to the front: an item that went away meanwhile (uninstalled) closes its sheet. */
    public void onResumeRefresh() {
        if (!args.state.info.isValid()) {
            dismiss();
        }
    }
}
