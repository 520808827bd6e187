/*
 * Gives ViewCallback2 empty bindView and onDismiss bodies for subclasses to override.
 */
package app.launcher;

import android.view.View;

public abstract class ViewLifecycleAdapter implements ViewCallback2 {

    @Override
    public void bindView(View view) {

    }

    @Override
    public void onDismiss() {

    }
}
