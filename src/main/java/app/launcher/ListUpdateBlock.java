/*
 * A suspend lambda that, once launched, assigns a list to the presenter's items field. It never
 * suspends, so invokeSuspend finishes in one pass and returns Unit. create gives each launch a new
 * instance holding the same presenter and list.
 */
package app.launcher;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Replaces the presenter's list with the new one, in the presenter's scope (DialogContinuation kind 21).
 */
public final class ListUpdateBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ListPresenter presenter;
    public final List list;

    public ListUpdateBlock(ListPresenter presenter, List list, Continuation completion) {
        super(2, completion);
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new ListUpdateBlock(this.presenter, this.list, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ListUpdateBlock) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        // A plain field assignment: the presenter now refers to the same list object, so later
        // changes made through either reference are seen by both.
        this.presenter.items = this.list;
        return Unit.INSTANCE;
    }
}
