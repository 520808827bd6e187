package app.launcher;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

/**
 * Makes the credits page's rows of one person (CreditsPresenter.addSection, CreditsBuilder's footer): the emoji and
 * the name on the colour set of the row's position, with an optional subtitle below.
 */
public final class FooterFactory {
    public final Context context;

    public FooterFactory(Context context) {
        this.context = context;
    }

    /** The row; bit 16 of defaults leaves the subtitle out (the Kotlin default). */
    public static LayoutItem create(FooterFactory factory, String name, ContextFactory colors, int position, String emoji,
                                    CharSequence subtitle, int defaults) {
        if ((defaults & 16) != 0) {
            subtitle = null;
        }
        FgBgColors set = colors.createColors(factory.context, position);
        return new CreditRow(emoji == null || emoji.isEmpty() ? name : emoji + "  " + name, subtitle, set);
    }

    /** A person's row: the text on the set's background in its foreground colour (tile view type 21). */
    public static final class CreditRow extends LayoutItem {
        public final CharSequence text;
        public final CharSequence subtitle;
        public final FgBgColors colors;

        public CreditRow(CharSequence text, CharSequence subtitle, FgBgColors colors) {
            super(21);
            this.text = text;
            this.subtitle = subtitle;
            this.colors = colors;
        }

        @Override
        public void bind(ItemClickData holder) {
            SecondaryTextTile row = (SecondaryTextTile) holder;
            row.headerText.setText(this.text);
            row.headerText.setTextColor(this.colors.foregroundColor);
            row.secondaryText.setVisibility(this.subtitle == null ? android.view.View.GONE : android.view.View.VISIBLE);
            row.secondaryText.setText(this.subtitle);
            GradientDrawable background = new GradientDrawable();
            background.setColor(this.colors.backgroundColor);
            row.view.setBackground(background);
        }

        @Override
        public boolean hasSameState(LayoutItem other) {
            return super.hasSameState(other) && other instanceof CreditRow && this.text.toString().contentEquals(((CreditRow) other).text)
                    && this.colors.equals(((CreditRow) other).colors);
        }
    }
}
