/*
 * A sortable list item for a prompt's title row. The constructor hands BaseItem a header built
 * from the label and drawable, and copies the prompt type and state from the screen model's
 * ActiveCookie. Binding a view calls the click listener and posts the type and state to the
 * EventBus. bindItem shows the title and shows the icon view only when there is a drawable.
 * Ordering goes through ItemUtils.compare, with the type ordinal as category and the position as
 * priority.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.jvm.functions.Function2;

public final class TitleItem extends BaseItem implements ComparableItem {

    public final int itemPosition;
    public final boolean selectable;
    public final LauncherPrompt type;
    public final Function2 clickListener;
    public final CharSequence title;
    public final EventBus selectionHandler;
    public final ActionResolver state;
    public final Drawable icon;

    public TitleItem(OnboardingCallbacks screenModel, CharSequence label, CharSequence text, Drawable drawable, final int position, Function2 clickListener, ItemFactory textBuilder, EventBus selectionHandler) {
        // The item id adds the type's ordinal to a fixed constant, so different prompt types get
        // different ids; a non-String label is converted with toString().
        super(3, ItemFactory.create(textBuilder, 0, label instanceof String ? (String) label : label.toString(), 0, drawable, null, 245), ((ActiveCookie) screenModel.screen).type.ordinal() + 274877906944L, null, 8);
        this.title = text;
        this.icon = drawable;
        this.itemPosition = position;
        this.clickListener = clickListener;
        this.selectionHandler = selectionHandler;
        this.selectable = true;
        this.state = ((ActiveCookie) screenModel.screen).state;
        this.type = ((ActiveCookie) screenModel.screen).type;
    }

    @Override
    public void bindItemView(ItemInfo itemInfo, ItemClickData itemClickData, View view) {
        super.bindItemView(itemInfo, itemClickData, view);
        // This runs on every bind, so the listener call and the event post repeat each time the
        // view is rebound.
        this.clickListener.invoke(this, view);
        this.selectionHandler.post(this.type, this.state);
    }

    @Override
    public void bindItem(ItemClickData itemClickData) {
        super.bindItem(itemClickData);
        // Only a TitleViewHolder is accepted; any other holder throws IllegalArgumentException.
        if (!(itemClickData instanceof TitleViewHolder)) {
            throw new IllegalArgumentException(("Failed requirement for " + itemClickData).toString());
        }
        TitleViewHolder titleViewHolder = (TitleViewHolder) itemClickData;
        TextView textView = titleViewHolder.titleView;
        boolean hasIcon = false;
        textView.setVisibility(0);
        textView.setText(this.title);
        if (this.icon != null) {
            hasIcon = true;
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so without an icon the icon view takes no space.
        titleViewHolder.iconView.setVisibility(hasIcon ? 0 : 8);
    }

    @Override
    public int compareTo(final Object o) {
        // The argument is cast to ComparableItem; any other type throws ClassCastException.
        return ItemUtils.compare(this, (app.launcher.ComparableItem) o);
    }

    @Override
    public int compareWith(final app.launcher.ComparableItem comparableItem) {
        return ItemUtils.compare(this, comparableItem);
    }

    @Override
    public int getSortCategory() {
        // Items sort first by the prompt type's ordinal.
        return this.type.ordinal();
    }

    @Override
    public boolean isSelectable() {
        return this.selectable;
    }

    @Override
    public String toString() {
        return "Thsi{tt=" + this.type + "}";
    }

    @Override
    public int getSortPriority() {
        // Within a category, the position given to the constructor decides the order.
        return this.itemPosition;
    }

    /** Shown as a prompt's title row: its text and, when it has one, its icon. */
    @Override
    public int getLayoutId() {
        return R.layout.prompt_title_row;
    }
}
