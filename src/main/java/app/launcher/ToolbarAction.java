/*
 * Runnable that performs one toolbar operation chosen at construction: kind 0 invalidates the
 * menu, and any other kind collapses the expanded action view.
 */
package app.launcher;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarAction implements Runnable {
    public final int kind;
    public final Toolbar toolbar;

    public ToolbarAction(Toolbar toolbar, int i) {
        this.kind = i ;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        int i = this.kind ;
        Toolbar toolbar = this.toolbar ;
        switch (i) {
            case 0:
                toolbar.invalidateMenu();
                return;
            default:
                toolbar.collapseActionView();
                return;
        }
    }
}
