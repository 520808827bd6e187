/*
 * Immutable holder that gathers the coroutine scope, app map holder, icon model, dialog host and
 * action policy into public final fields, each assigned once in the constructor.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;

public final class ActionConfig {
    public final ActionPolicy policy;
    public final AppMapHolder target;
    public final CoroutineScope context;
    public final IconModel window;
    public final DialogHost extras;

    public ActionConfig(CoroutineScope context, AppMapHolder target, IconModel window, DialogHost extras, ActionPolicy policy, StateModel stateModel, ProBadgeTracker tracker, KeyHandler keyHandler, SortModel sortModel) {
        this.context = context;
        this.target = target;
        this.window = window;
        this.extras = extras;
        this.policy = policy;
    }
}
