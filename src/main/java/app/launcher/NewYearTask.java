package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * The "newyear" command: turns the new-year special on (the NEW_YEAR_SPECIAL flag the upgrade sets)
 * and asks for the new-year statistics prompt again, so its card is offered now.
 */
public final class NewYearTask extends DebugCommandTask {
    public NewYearTask(SecretCommandHandler handler, Continuation completion) {
        super(handler, completion);
    }

    @Override
    protected DebugCommandTask copy(Continuation completion) {
        return new NewYearTask(this.handler, completion);
    }

    @Override
    protected Object runStep() {
        this.handler.getPreferences().edit().putBoolean("dralalio.launcher.key.NEW_YEAR_SPECIAL", true).apply();
        EventDispatcher dispatcher = (EventDispatcher) this.handler.getKoin().scopeRegistry.rootScope.get(null, ClassKey.of(EventDispatcher.class), null);
        dispatcher.dispatch(LauncherPrompt.NEW_YEAR_STATISTICS, this.handler);
        return kotlin.Unit.INSTANCE;
    }
}
