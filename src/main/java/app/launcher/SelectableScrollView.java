package app.launcher;

import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

/**
 * Also listens for adapter item selection; subclasses supply the handlers.
 */
public abstract class SelectableScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    // Created without a context.
    protected SelectableScrollView() {
        super(null);
    }
}
