package app.launcher;

import java.util.List;

/**
 * The home screen's widget group (type 5): the widgets it now holds.
 */
public final class WidgetGroup extends HsiGroup {
    public final List<WidgetRow> widgets;

    public WidgetGroup(int section, List<WidgetRow> widgets) {
        super(section, 5);
        this.widgets = widgets;
    }
}
