package app.launcher;

public final class TextBinder extends LayoutItem {
    public final boolean enabled;
    public final KYbPhiYSaRItdS3cDJhCblGi65bpm source;
    public TextBinder(KYbPhiYSaRItdS3cDJhCblGi65bpm block) {
        super(14);
        this.source = block;
        this.enabled = true;
    }

    @Override
    public final boolean isDraggable() {
        return this.enabled;
    }

    @Override
    public final void bind(ItemClickData holder) {
        if (!(holder instanceof HeaderViewHolder)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        CharSequence value = (CharSequence) this.source.mfDX58L5w4DraKMLOBFt7a(holder.item);
        headerHolder.headerText.setText(value);
    }
}
