package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Launched by AppTileView once its app has widget rows: puts the app's widget rows into the tile's sheet adapter, ends
 * the loading state and shows the rows with their selection.
 */
public final class LoadWidgetsBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppTileView tile;

    public LoadWidgetsBlock(AppTileView tile, Continuation continuation) {
        super(2, continuation);
        this.tile = tile;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadWidgetsBlock) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadWidgetsBlock(this.tile, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        AppTileView tile = this.tile;
        tile.getAdapter().items.replaceAll(tile.item.widgets);
        tile.getAdapter().setSelectionMode(3);
        tile.refresh();
        return Unit.INSTANCE;
    }
}
