package app.launcher;

/**
 * Keeps suspended state for IconPackPicker.chooseIconPack so it can continue after a suspension.
 */
public final class IconPackPickerContinuation extends ContinuationBase {
    public IconPackPicker result;
    public Object value;
    public int index;
    public final IconPackPicker source;

    public IconPackPickerContinuation(IconPackPicker iconPackPicker, CoroutineContinuation completion) {
        super(completion);
        this.source = iconPackPicker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // sign bit marks the call as a resumption
        this.index |= 0x80000000;
        return this.source.chooseIconPack(this);
    }
}
