/*
 * Provides one list row per package, showing the package title and how many widgets it has. The
 * row is built from a package model, the list of widgets, and an optional click listener. bind
 * fills an AmountViewHolder, and onClick passes this item to the listener.
 */
package app.launcher;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.List;

import launcher.PackageInfoBase;

public final class WidgetAmountItem extends BaseItem {
    public final Function1 listener;
    public final List widgets;
    public final Context context;
    /**
     * The user key is read from the model once, in the constructor.
     */
    public final PackageKey userKey;

    public WidgetAmountItem(ActionLambda clickListener, PackageInfoBase model, List widgetData, IconPackLoader loader, Context context, Section section) {
        super(loader, model, section);
        this.listener = clickListener;
        this.widgets = widgetData;
        this.context = context;
        this.userKey = model.getUser();
    }

    @Override
    public final void bind(ItemClickData holder) {
        // Only an AmountViewHolder is accepted. Any other holder type makes bind throw
        // IllegalArgumentException.
        if (!(holder instanceof AmountViewHolder)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else {
            AmountViewHolder amountHolder = (AmountViewHolder) holder;
            String title = this.title;
            amountHolder.titleView.setText(title);
            Resources resources = this.context.getResources();
            List collection = this.widgets;
            // The widget count both selects the plural form and fills the format argument. For
            // example, three widgets give the quantity string for 3, formatted with the number 3.
            String amountString = resources.getQuantityString(R.plurals.widgets_amount, collection.size(), Integer.valueOf(collection.size()));
            int amountStringSize = amountString.length();
            boolean visible = amountStringSize == 0;
            boolean visible1 = !visible;
            // Visibility 0 (VISIBLE) is used when the string has text, and 8 (GONE) when it is
            // empty. The text is set only in the visible case.
            int amountView = visible1 ? 0 : 8;
            TextView amountField2 = amountHolder.amountView;
            amountField2.setVisibility(amountView);
            if (visible1) {
                String text = amountString;
                amountField2.setText(text);
            }
            amountHolder.setStartTime(this.startTime);
        }
    }

    @Override
    public final void onClick(ItemInfo listAdapter, ItemClickData holder, View view) {
        Function1 l = this.listener;
        // A click does nothing when no listener was supplied.
        if (l != null) {
            l.transform(this);
        }
    }

    /** Shown as a row with the app's title and how many widgets it offers. */
    @Override
    public int getLayoutId() {
        return R.layout.widget_amount_row;
    }
}
