/*
 * View holder that fills text views from its source's primary pair after the base bind. Variant 0
 * fills one view from the pair's first item. Any other variant fills two views from first and
 * second. Each view is shown and given a click listener only when its item exists.
 */
package app.launcher;

import android.view.View;
import android.widget.TextView;

public final class TextItemViewHolder extends ReadyCheckOwner {
    public final int variant; // 0=simple, 1=two-part
    public boolean enabled;

    public TextItemViewHolder(ItemOwner itemOwner, ItemSource itemSource, TextCallbacks textCallbacks, int variant) {
        super(itemOwner, itemSource, textCallbacks);
        this.variant = variant;
        // Only variant 1 starts disabled; enabled is public and can be changed later.
        if (variant != 1) enabled = true;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void bindText() {
        // Any variant other than 0 takes the two-part branch.
        switch (variant) {
            case 0 -> {
                super.bindText();
                final var pair = source.getPrimary();
                // A null pair or a null first item leaves the view as super.bindText left it.
                final var textItem = pair != null ? (TextItem) pair.first : null;
                if (textItem != null) {
                    final TextView textView = this.textView;
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(formatText(textItem));
                    // Each view's listener gets its own code (0 here, 5 and 6 below) so clicks can
                    // be told apart.
                    textView.setOnClickListener(new TextClickListener(textItem, 0));
                }
            }
            default -> {
                super.bindText();
                final var pair = source.getPrimary();
                final var textItem1 = pair != null ? (TextItem) pair.first : null;
                if (textItem1 != null) {
                    final TextView textView = this.primaryTextView;
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(formatText(textItem1));
                    textView.setOnClickListener(new TextClickListener(textItem1, 5));
                }
                // The second item is checked on its own, so a pair with only a first item fills
                // just the primary view.
                final var textItem2 = pair != null ? (TextItem) pair.second : null;
                if (textItem2 != null) {
                    final TextView textView = this.secondaryTextView;
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(formatText(textItem2));
                    textView.setOnClickListener(new TextClickListener(textItem2, 6));
                }
            }
        }
    }
}
