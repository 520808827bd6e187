package app.launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * A bottom sheet shown over its owner's host view: inflates its layout into rootView on
 * construction; subclasses bind the views and may refuse cancelling.
 */
public abstract class DialogSheetBase {
    public final WidgetHost owner;
    public final Object dialogHost;
    public final SheetParams params;
    public final LayoutInflater inflater;
    public final View rootView;
    /** Jobs the sheet starts run in its owner's lifecycle scope. */
    public final CoroutineScope scopeOwner;
    public boolean shown;

    public DialogSheetBase(WidgetHost owner, Object dialogHost, SheetParams params, int layoutId) {
        this.owner = owner;
        this.dialogHost = dialogHost;
        this.params = params;
        this.scopeOwner = LifecycleOwnerKt.getLifecycleScope(owner);
        ViewGroup hostView = owner.getHostView();
        this.inflater = LayoutInflater.from(hostView.getContext());
        this.rootView = this.inflater.inflate(layoutId, hostView, false);
    }

    /** The context the sheet's views were inflated with (its host view's). */
    public final Context getContext() {
        return this.rootView.getContext();
    }

    public boolean isCancelable() {
        return true;
    }

    /**
     * Called once the sheet is on screen.
     */
    public void onShow() {
        this.shown = true;
    }

    /** Closes the sheet: dismisses the dialog state that shows it. */
    public void dismiss() {
        if (this.dialogHost instanceof SearchDialogState) {
            ((SearchDialogState) this.dialogHost).dismiss();
        }
    }
}
