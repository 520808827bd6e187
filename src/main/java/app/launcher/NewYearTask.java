package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * The "newyear" command: turns the new-year special on (the NEW_YEAR_SPECIAL flag the upgrade sets)
 * and asks for the new-year statistics prompt again, so its card is offered now; the yearly phone-use page
 * (UsageStatsItem) opens.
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
        // The yearly phone-use page opens over home.
        Scope3 root = this.handler.getKoin().scopeRegistry.rootScope;
        UsageStatsRepository usage = (UsageStatsRepository) root.get(null, ClassKey.of(UsageStatsRepository.class), null);
        this.handler.getCommandState().applyScreen(new UsageStatsItem(new ScreenDependencies(this.handler.context),
                new UsageProvider(this.handler.context, this.handler.getPreferences(), usage,
                        (DialogManager) root.get(null, ClassKey.of(DialogManager.class), null)), usage));
        return kotlin.Unit.INSTANCE;
    }
}
