/*
 * Acts as a three-argument callback over a dialog sheet, its text input layout and its edit text,
 * and picks one of two actions by classId. With classId 0 it reads the entered text and launches a
 * rename built from the owner, the argument string and the sheet. Any other classId launches a
 * validation coroutine in the sheet's scope. owner and argument are only cast when the callback
 * runs, so they must match the types that classId's branch expects.
 */
package app.launcher;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;

public final class InputValidator extends NumberedBase implements Function3 {
    public final int classId;
    public final Object owner;
    public final Object argument;

    public InputValidator(Object owner, int classId, Object argument) {
        super(3);
        this.classId = classId;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.classId) {
            case 0:
                return validate((SimpleDialogSheet) obj, (TextInputLayout) obj2, (EditText) obj3);
            default:
                return validate((SimpleDialogSheet) obj, (TextInputLayout) obj2, (EditText) obj3);
        }
    }

    /**
     * Both branches return Boolean.FALSE whatever the text is. Any follow-up on the sheet happens
     * inside the launched continuation, not through this return value.
     */
    public final Boolean validate(SimpleDialogSheet simpleDialogSheet, TextInputLayout textInputLayout, EditText editText) {
        switch (this.classId) {
            case 0:
                String readText = EditTextHelper.readText(editText);
                DetailsRenamer detailsRenamer = (DetailsRenamer) this.owner;
                CoroutineUtils.launch(detailsRenamer.targetName, null, new RenameContinuation(detailsRenamer, readText, (String) this.argument, simpleDialogSheet, null), 3);
                return Boolean.FALSE;
            default:
                CoroutineUtils.launch(simpleDialogSheet.scopeOwner, null, new ValidationContinuation(editText, (Ref.ObjectRef) this.owner, (SuspendCoroutine) this.argument, textInputLayout, simpleDialogSheet, null), 3);
                return Boolean.FALSE;
        }
    }
}
