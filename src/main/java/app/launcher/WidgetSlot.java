package app.launcher;

import java.util.List;

/**
 * Where the first widget sits in the home feed's items (DeviceProfile: with the clock swapped for a widget, the top
 * padding is moved by `slotOffset`, the widget's centre measured from its top).
 */
public final class WidgetSlot {
    public static final Companion Companion = new Companion();

    public final ResizableWidgetItem widget;
    public final int slotOffset;

    public WidgetSlot(ResizableWidgetItem widget, int slotOffset) {
        this.widget = widget;
        this.slotOffset = slotOffset;
    }

    public static final class Companion {
        /**
         * The first widget among the feed's items that has a height, with its centre (half its height: it is the
         * first row of the list). Null when no item is a widget with a height.
         */
        public final WidgetSlot findSlot(WallpaperStore store, List children) {
            if (children == null) {
                return null;
            }
            for (Object child : children) {
                if (child instanceof ResizableWidgetItem) {
                    ResizableWidgetItem item = (ResizableWidgetItem) child;
                    if (item.heightPx != null) {
                        return new WidgetSlot(item, item.heightPx / 2);
                    }
                }
            }
            return null;
        }
    }
}
