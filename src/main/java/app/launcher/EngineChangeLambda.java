package app.launcher;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The engine-change dialog (kind 1: its setup, a confirm dialog whose positive button stores the engine; kind 0: that
 * positive button's callback).
 */
public final class EngineChangeLambda implements Function1, Function2 {
    public final EngineChange change;
    public final int kind;

    public EngineChangeLambda(EngineChange change, int kind) {
        this.change = change;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object builderArg) {
        DialogBuilder builder = (DialogBuilder) builderArg;
        builder.setTitle(builder.getString(R.string.web_search_suggestions_engine_change));
        builder.setPositiveAction(true, true, new EngineChangeLambda(change, 0));
        builder.setNegativeAction(builder.getString(R.string.button_cancel), true, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object sheet, Object button) {
        change.apply();
        return Unit.INSTANCE;
    }
}
