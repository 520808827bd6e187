/*
 * Two-argument function in the shape of a Koin definition: it resolves a Context and a ToggleModel
 * from the scope object passed first and wraps both in a new ContextInstance.
 */
package app.launcher;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;

public final class ContextDefinition extends Lambda implements Function2 {
    public static final ContextDefinition INSTANCE = new ContextDefinition();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 singleInstanceDefinition = (Scope3) obj;
        ParametersHolder parameters = (ParametersHolder) obj2;
        return new ContextInstance((Context) singleInstanceDefinition.get(null, ClassKey.of(Context.class), null), (ToggleModel) singleInstanceDefinition.get(null, ClassKey.of(ToggleModel.class), null));
    }

    public ContextDefinition() {
        // Arity 2 tells the Kotlin Lambda base how many arguments invoke takes.
        super(2);
    }
}
