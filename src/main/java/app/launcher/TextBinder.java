/*
 * Layout item of type 14 that sets a header row's text from a function of the holder's context,
 * and always reports itself as draggable.
 */
package app.launcher;

public final class TextBinder extends LayoutItem {
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 source;
    public TextBinder(kotlin.jvm.functions.Function1 block) {
        super(14);
        this.source = block;
        // Final and set only here, so isDraggable always returns true.
        this.enabled = true;
    }

    @Override
    public final boolean isDraggable() {
        return this.enabled;
    }

    @Override
    public final void bind(ItemClickData holder) {
        // Only header holders can be bound; any other holder throws IllegalArgumentException.
        if (!(holder instanceof HeaderViewHolder)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        // The function's result must be a CharSequence, or the cast throws ClassCastException.
        CharSequence value = (CharSequence) this.source.invoke(holder.context);
        headerHolder.headerText.setText(value);
    }
}
