/*
 * A single Function0 class whose caseId selects one task against a Scope3. That task either
 * resolves a dependency (ScreenHost, LookState, StateHolder or WallpaperStore), pops the next
 * ParametersHolder from the scope's stack, or tears the scope down. invoke dispatches on caseId,
 * and the ScreenHost and LookState ids go through getRepository or getDelegate, which switch on
 * the same id again. Id 10 and any unlisted id route through runCleanup, which splits them once
 * more.
 */
package app.launcher;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import launcher.LookState;

import org.koin.core.parameter.ParametersHolder;

public final class StateMachineTask extends NumberedBase implements Function0 {
    public final int caseId;
    public final Scope3 context;

    /**
     * Only id 10 does the full teardown. Any other id reaching here comes from invoke's default
     * branch, and for it only the parameter stack is emptied.
     */
    public final void runCleanup() {
        int i = this.caseId;
        Scope3 scope = this.context;
        switch (i) {
            case 10:
                scope.cleaned = true;
                Koin container = scope._koin;
                // The container's state tracker moves to state 1 as part of closing the scope.
                container.stateTracker.setState(1);
                ArrayList arrayList = scope.pending;
                Iterator it = arrayList.iterator();
                if (it.hasNext()) {
                    AudioStreamMapper.check(it.next());
                    throw null;
                }
                // pending is cleared once the loop above has run, so the scope keeps no queued
                // entries after teardown.
                arrayList.clear();
                ScopeRegistry scopeTable = container.scopeRegistry;
                Iterable values = ((Map) scopeTable._koin.registry.instances).values();
                ArrayList arrayList2 = new ArrayList();
                // no scope is collected into this list
                for (Object value : values) {
                }
                Iterator it3 = arrayList2.iterator();
                if (it3.hasNext()) {
                    AudioStreamMapper.check(it3.next());
                    throw null;
                }
                // The root scope is keyed by the literal "_root_", and removing that key drops its
                // mapping from the registry.
                scopeTable.scopeMap.remove("_root_");
                return;
            default:
                scope.stack.clear();
                return;
        }
    }

    /**
     * The id picks both which type invoke returns and which branch of runCleanup runs.
     */
    public StateMachineTask(Scope3 scope, int i) {
        super(0);
        this.caseId = i;
        this.context = scope;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.caseId;
        // parameterValues starts as null, so case 11 yields null on an empty stack instead of
        // calling pop, which throws NoSuchElementException on an empty ArrayDeque.
        ParametersHolder parameterValues = null;
        Scope3 scope = this.context;
        switch (i) {
            case 0:
                return getRepository();
            case 1:
                return getRepository();
            case 2:
                // StateHolder here and WallpaperStore in case 7 are resolved inline, with no
                // qualifier or parameters.
                return (StateHolder) scope.get(null, ClassKey.of(StateHolder.class), null);
            case 3:
                return getRepository();
            case 4:
                return getDelegate();
            case 5:
                return getRepository();
            case 6:
                return getDelegate();
            case 7:
                return (WallpaperStore) scope.get(null, ClassKey.of(WallpaperStore.class), null);
            case 8:
                return getRepository();
            case 9:
                return getRepository();
            case 10:
                runCleanup();
                // Cleanup ids return Unit because a Function0 must yield a value.
                return unit;
            case 11:
                ArrayDeque parameterStack = scope.stack;
                if (!parameterStack.isEmpty()) {
                    // pop removes and returns the head of the deque, so each call consumes one
                    // ParametersHolder.
                    parameterValues = (ParametersHolder) parameterStack.pop();
                }
                return parameterValues;
            default:
                runCleanup();
                return unit;
        }
    }

    /**
     * Every branch performs the same LookState lookup, so the id doesn't change the result. invoke
     * reaches this method for ids 4 and 6.
     */
    public final LookState getDelegate() {
        Scope3 scope = this.context;
        switch (this.caseId) {
            case 4:
                return (LookState) scope.get(null, ClassKey.of(LookState.class), null);
            default:
                return (LookState) scope.get(null, ClassKey.of(LookState.class), null);
        }
    }

    /**
     * Every branch performs the identical unqualified ScreenHost lookup. invoke routes ids 0, 1,
     * 3, 5, 8 and 9 here, and id 9 takes the default branch.
     */
    public final ScreenHost getRepository() {
        Scope3 scope = this.context;
        switch (this.caseId) {
            case 0:
                return (ScreenHost) scope.get(null, ClassKey.of(ScreenHost.class), null);
            case 1:
                return (ScreenHost) scope.get(null, ClassKey.of(ScreenHost.class), null);
            case 3:
                return (ScreenHost) scope.get(null, ClassKey.of(ScreenHost.class), null);
            case 5:
                return (ScreenHost) scope.get(null, ClassKey.of(ScreenHost.class), null);
            case 8:
                return (ScreenHost) scope.get(null, ClassKey.of(ScreenHost.class), null);
            default:
                return (ScreenHost) scope.get(null, ClassKey.of(ScreenHost.class), null);
        }
    }
}
