/*
 * A coroutine body that runs one LocationSearch built from the edit field, the holder, the
 * repository, the input layout and the sheet. invoke starts a fresh copy made by create, and
 * invokeSuspend is a two-state machine: label 0 starts the search, and label 1 is the resumption
 * after the search has suspended.
 */
package app.launcher;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

/**
 * The weather location input's check (InputValidator kind 1): runs the location search for the
 * typed text in the sheet's scope (LocationSearch: the found location goes to the holder, a
 * failure to the input layout's error).
 */
public final class ValidationContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditText editText;
    public final Object holder;
    public final Object repository;
    public final TextInputLayout inputLayout;
    public final SimpleDialogSheet sheet;
    /**
     * Resumption point: 0 before the search starts, 1 once it has been started.
     */
    public int label;

    public ValidationContinuation(EditText editText, Object holder, Object repository, TextInputLayout inputLayout, SimpleDialogSheet sheet, Continuation completion) {
        super(2, completion);
        this.editText = editText;
        this.holder = holder;
        this.repository = repository;
        this.inputLayout = inputLayout;
        this.sheet = sheet;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ValidationContinuation(this.editText, this.holder, this.repository, this.inputLayout, this.sheet, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance per call keeps each run's label separate from this one's.
        return ((ValidationContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(result);
                // Set before the call, so a resume after suspension lands in case 1 instead of
                // starting another search.
                this.label = 1;
                LocationSearch search = new LocationSearch(this.editText, (kotlin.jvm.internal.Ref.ObjectRef) this.holder, (SuspendCoroutine) this.repository, this.inputLayout, this.sheet);
                if (search.run(this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                // The search's outcome on resume; a failure result is rethrown here.
                ResultHelper.throwOnFailure(result);
                break;
            default:
                // Only labels 0 and 1 are ever set by this body.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
