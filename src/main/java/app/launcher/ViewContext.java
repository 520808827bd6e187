package app.launcher;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context a purchase-screen state view (ReadyCheckOwner's view constructor) is built in: the
 * screen's context, which it inflates its layout and reads its strings with.
 */
public class ViewContext extends ContextWrapper {
    public ViewContext(Context base) {
        super(base);
    }
}
