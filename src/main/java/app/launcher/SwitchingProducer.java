/*
 * A no-argument function whose action depends on kind. Kind 0 refreshes the owning tile and
 * returns Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SwitchingProducer extends Lambda implements Function0 {
    public final int kind;
    public final AppTileView owner;

    public SwitchingProducer(AppTileView owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        AppTileView appItemView = this.owner;
        switch (kind) {
            case 0:
                appItemView.refresh();
                return Unit.INSTANCE;
            // Any kind other than 0 returns a new ContextFactory built from the tile item's
            // component name.
            default:
                return new ContextFactory(appItemView.item.componentName);
        }
    }
}
