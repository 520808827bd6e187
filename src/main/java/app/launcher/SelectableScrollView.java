/*
 * Declares an abstract horizontal scroll view that also listens for adapter selections. Concrete
 * subclasses must supply the selection callbacks.
 */
package app.launcher;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class SelectableScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
    protected SelectableScrollView(Context context) {
        super(context);
    }
}
