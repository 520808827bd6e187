package app.launcher;

import android.content.Context;

/**
 * Factory for the dependency scope that builds a ContextInstance from the Context and ToggleModel
 * it resolves.
 */
public final class ContextDefinition extends AbstractFunction implements Function2 {
    /**
     * Stateless, so one shared instance serves every resolution.
     */
    public static final ContextDefinition INSTANCE = new ContextDefinition();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope2 singleInstanceDefinition = (Scope2) obj;
        InjectionParameters parameters = (InjectionParameters) obj2;
        return new ContextInstance((Context) singleInstanceDefinition.get(null, ClassRefs.of(Context.class), null), (ToggleModel) singleInstanceDefinition.get(null, ClassRefs.of(ToggleModel.class), null));
    }

    public ContextDefinition() {
        super(2);
    }
}
