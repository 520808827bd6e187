/*
 * One class fills two roles. The one-argument invoke fills a DialogBuilder with a title, an okay
 * button and a cancel button. The three-argument invoke stores the engine.
 */
package app.launcher;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The engine-change dialog (kind 1: its setup, a confirm dialog whose positive button stores the engine; kind 0: that
 * positive button's callback).
 */
public final class EngineChangeLambda implements Function1<Object, Object>, DialogCallback {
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
        // The okay button gets a new kind-0 instance that wraps the same change, so pressing okay
        // reaches the three-argument invoke below.
        DialogController.configureDialog(builder, builder.getString(R.string.button_okay), null, false, false, false, new EngineChangeLambda(change, 0), 30);
        builder.setNegativeAction(builder.getString(R.string.button_cancel), true, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object context, Object view, Object continuation) {
        // The context, view and continuation are ignored; only the stored change is used.
        change.apply();
        return Unit.INSTANCE;
    }
}
