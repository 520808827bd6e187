/*
 * Handles long presses in two modes chosen by kind, with three untyped slots whose meaning depends
 * on it. Kind 0 looks up the pressed adapter item and hands it to a handler, returning that
 * handler's answer. Any other kind launches a long-press block in the activity's lifecycle scope,
 * cancels a job held in a reference, and always consumes the press.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.ui.HomeActivity;

import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.Job;

import java.io.Serializable;

public final class LongClickAction implements View.OnLongClickListener {
    public final int kind;
    public final Object first, second, third;

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: {
                ItemClickData tmp = (ItemClickData)first;
                ItemLongClickHandler dragSet = (ItemLongClickHandler)second;
                BaseTilePresenter self = (BaseTilePresenter)third;
                int position = tmp.getBindingAdapterPosition();
                // -1 means the holder has no bound position, so the press is not consumed and no
                // item is looked up.
                if (position != -1) {
                    Object appItem = self.itemList.get(position);
                    return (Boolean)dragSet.handle(view, appItem);
                }
                return false;
            }
            default: {
                HomeActivity outer = (HomeActivity)first;
                Ref.ObjectRef details = (Ref.ObjectRef)second;
                Ref.ObjectRef startDrag = (Ref.ObjectRef)third;
                CoroutineUtils.launch(
                    LazyHelper.lifecycleScope(outer),
                    null,
                    new LongPressLaunchBlock(startDrag, outer, null),
                    3
                );
                // The job is read from the reference after the launch call; null means there is
                // nothing to cancel.
                Job held = (Job) details.element;
                if (held != null) {
                    held.cancel(null);
                }
                return true;
            }
        }
    }

    /**
     * For kind 0 the slots hold the click data, the handler and the presenter; for other kinds
     * they hold the activity, the job reference and the drag reference.
     */
    public LongClickAction(Object first, Serializable second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
