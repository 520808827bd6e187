/*
 * Listener whose kind decides how an animation result is delivered. Kind 0 merges results into a
 * CallbackGroup, kind 1 notifies a Consumer1, and every other kind resumes a Continuation. Each
 * path first detaches this callback from the animator.
 */
package app.launcher;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TaskCallback implements Listener {
    public final int kind;
    public final Object owner;
    public final Object target;

    public TaskCallback(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override
    public final void onResult(SpringAnimator animator, boolean z) {
        Unit coroutineSingletons2 = Unit.INSTANCE;
        int i = this.kind;
        Object obj = this.target;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                // In kind 0 the animator argument may be null, and then no removal is attempted.
                if (animator != null) {
                    animator.removeCallback(this);
                }
                CallbackGroup group = (CallbackGroup) obj2;
                // The non-short-circuit OR keeps done true once any member reports true. For
                // example, results false, true and false give true.
                group.done = z | group.done;
                ArrayList arrayList = (ArrayList) group.items;
                arrayList.remove(this);
                // Only the last member to finish calls the result callback, passing the merged
                // flag. Earlier members only leave the list.
                if (arrayList.isEmpty()) {
                    ((ResultCallback) obj).accept(Boolean.valueOf(group.done));
                    return;
                }
                return;
            case 1:
                ((SpringAnimator) obj2).removeCallback(this);
                ((Consumer1) obj).accept(coroutineSingletons2);
                return;
            default:
                ((SpringAnimator) obj2).removeCallback(this);
                ((Continuation) obj).resumeWith(coroutineSingletons2);
                return;
        }
    }
}
