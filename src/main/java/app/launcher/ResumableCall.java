package app.launcher;

import b.Feed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import launcher.PackageInfoBase;
import java.util.Collection;
import java.util.Iterator;

// Continuation implementation for suspend function loadCategory
// This class implements the continuation-passing style for suspend functions
public final class ResumableCall extends ContinuationImpl {
    /**
     * The receiver whose loadCategory is re-entered on every resume.
     */
    public final CategoryItem owner;

    // State machine fields (used to track current state of suspend function)
    public Object result;
    /**
     * The top bit flags a resumed call. It is set in invokeSuspend.
     */
    public int stateBits;
    public CategoryItem currentCategory;
    public Feed collection;
    public Iterator iterator;
    public Collection items;
    public PackageInfoBase launcherItem;
    public MutableInt counter;
    public DialogHandle dialogHandle;

    public ResumableCall(CategoryItem categoryItem, Continuation continuation) {
        super(continuation);
        this.owner = categoryItem;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= Integer.MIN_VALUE; // Set highest bit to mark a resumed call
        // Passes this object as the continuation, so the fields above carry state across each
        // suspension.
        return this.owner.loadCategory(null, this);
    }
}
