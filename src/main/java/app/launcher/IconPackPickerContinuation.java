/*
 * Suspension state for IconPackPicker.pick. When the coroutine resumes, invokeSuspend stores the
 * resumed value, marks the index field, and calls pick again with this same object so pick can
 * continue from its saved fields.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IconPackPickerContinuation extends ContinuationImpl {
    public IconPackPicker result;
    public Object value;
    public int index;
    public final IconPackPicker source;

    public IconPackPickerContinuation(IconPackPicker iconPackPicker, Continuation completion) {
        super(completion);
        this.source = iconPackPicker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // sign bit marks the call as a resumption
        this.index |= 0x80000000;
        return this.source.pick(this);
    }
}
