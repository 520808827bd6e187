/*
 * Multi-role holder whose role is fixed by the constructor through kind: 3 watches a bottom sheet,
 * 4 a side sheet, 1 wraps another settler with feature flags, 2 holds a string and 0 is blank. For
 * the sheet roles, onStateChanged records the state and posts target to the sheet view's next
 * animation frame, then sets pendingSettle to block further posts. behavior and target are typed
 * Object and cast per role, so each method works only on instances from the matching constructor.
 */
package app.launcher;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetSettler {
    public Object behavior;
    public boolean pendingSettle;
    public int lastState;
    // selects the role this instance was built for (set by each constructor)
    public int kind;
    public Object target;

    public SheetSettler() {
        this.kind = 0;
        this.pendingSettle = true;
        this.lastState = 0;
    }

	public final void forwardEvent(AccountScopedClient client, TaskSource source) {
        ((SheetCallback) ((SheetSettler) this.target).target).dispatch(client, source);
    }
 
	public final void onStateChanged(int newState) {
        switch (kind) {
            
            case 3:
                // With no live view, the state change is dropped and not recorded.
                if(((BottomSheetBehavior)behavior).viewRef != null && ((BottomSheetBehavior)behavior).viewRef.get() != null) {
                    lastState = newState;
                    if (!pendingSettle) {
                        ViewAnimationPoster.postOnAnimation((View) ((BottomSheetBehavior)behavior).viewRef.get(), (Runnable) this.target);
                        pendingSettle = true;
                    }
                }
            break;
            default:
                // Every kind except 3 lands here and casts behavior to SideSheetBehavior.
                if(((SideSheetBehavior)behavior).viewRef != null && ((SideSheetBehavior )behavior).viewRef.get() != null) {
                    lastState = newState;
                    if (!pendingSettle) {
                        ViewAnimationPoster.postOnAnimation((View) ((SideSheetBehavior)behavior).viewRef.get(), (Runnable) target);
                        pendingSettle = true;
                    }
                }
            break;
        }
    }

	
    public SheetSettler(BottomSheetBehavior behavior, int ignored) {
        // The int argument is unused, so this equals the one-argument bottom-sheet constructor.
        this(behavior);
    }

    public final SheetSettler duplicate() {
        ArgumentChecks.require("execute parameter required", ((SheetCallback)target) != null);
        return new SheetSettler(this, (FeatureFlag[]) this.behavior, pendingSettle, lastState);
    }

    public SheetSettler(String output, boolean required) {
        this.kind = 2;
        this.behavior = "com.google.android.gms";
        this.target = output;
        this.lastState = 4225;
        this.pendingSettle = required;
    }


	public SheetSettler(SheetSettler def, FeatureFlag[] ignorable, boolean required, int type) {
        this.kind = 1;
        this.target = def;
        this.behavior = ignorable;
        // Marked required only when a flag array is actually supplied.
        this.pendingSettle = ignorable != null && required;
        this.lastState = type;
    }
	
    public SheetSettler(SideSheetBehavior behavior) {
        this.kind = 4;
        this.behavior = behavior;
        // pendingSettle keeps its default false here, so the first state change with a live view
        // posts.
        this.target = new PostLayoutRunnable(22, this);
        
    }
    public SheetSettler(BottomSheetBehavior behavior) {
        this.kind = 3;
        this.behavior = behavior;
        this.target = new LongPressRunnable(17, this);
    }

}
