package app.launcher;

import java.util.Collections;
import java.util.List;

/** A tile adapter whose list (`items`) is replaced whole, or by one placeholder when there is nothing to show. */
public abstract class BaseListAdapter extends BaseTilePresenter {
    public final Items items = new Items();

    public BaseListAdapter(Class itemClass) {
        super(itemClass);
    }

    public final class Items {
        /** Position of the first item (tiles are numbered from here). */
        public int startIndex;

        public void setItems(List newItems) {
            itemList.replaceAll(newItems);
        }

        public void showPlaceholder(PlaceholderItem placeholder) {
            setItems(Collections.singletonList(placeholder));
        }
    }
}
