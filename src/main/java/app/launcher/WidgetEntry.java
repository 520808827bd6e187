package app.launcher;

import dralalio.launcher.R;

/**
 * A row of an app tile's widget list (AppTileItem.widgets): one of the app's widgets by its label.
 */
public class WidgetEntry extends ListEntry {
    public WidgetEntry(CharSequence label, int order) {
        super(R.layout.dialog_sheet_tile_no_selection_indicator, label, order);
    }
}
