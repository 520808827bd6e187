/*
 * Packs several three-argument dialog callbacks into one Function3, with branch choosing the
 * behavior and payload holding the data it needs. Branch 0 turns a text field's end icon into a
 * reset button. Branches 1 and 2 check the typed text as a URI. Higher branches wrap the Operation
 * argument in a task object. Each branch casts payload directly, so its type must match the
 * branch.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.EditText;

import dralalio.launcher.R;

import com.google.android.material.textfield.TextInputLayout;

import core.ErrorDialogTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.sync.Mutex;

public final class ResetIconAction extends NumberedBase implements Function3 {
    /**
     * The payload is a String for 0, a SecretCommandHandler for 1, a DiagnosticsController for 2,
     * a Function1 for 3 and a Mutex above that.
     */
    public final int branch;
    public final Object payload;

    /**
     * Branch 1 gives its answer at once, and any other branch starts an asynchronous check.
     */
    public final Boolean checkInput(SimpleDialogSheet sheet, TextInputLayout textField, EditText textInput) {
        int branch = this.branch;
        Object payload = this.payload;
        DeepLinkHandler deepLinkHandler = null;
        switch (branch) {
            case 1: {
                // The sanitized text is parsed as a URI and tested against the activity's deep
                // link handler. If the handler cannot handle it, the field shows the unknown-error
                // string and false is returned.
                String inputText = StringUtils.sanitize(EditTextHelper.readText(textInput)).toString();
                Uri uri = Uri.parse(inputText);
                DeepLinkHandler handler = ((SecretCommandHandler) payload).activity.deepLinkHandler;
                if (handler != null) {
                    deepLinkHandler = handler;
                }
                boolean canHandle = deepLinkHandler.canHandle(uri);
                if (!canHandle) {
                    textField.setError(sheet.getContext().getString(R.string.error_unknown));
                }
                return canHandle;
            }
            default: {
                String inputText = EditTextHelper.readText(textInput);
                Uri uri = Uri.parse(inputText);
                // The check runs in UrlCheckTask on the sheet's scope, so this returns false at
                // once and leaves the outcome to that task.
                CoroutineUtils.launch(sheet.scopeOwner, null, new UrlCheckTask(uri, inputText, (DiagnosticsController) payload, sheet, null), 3);
                return false;
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int branch = this.branch;
        Object payload = this.payload;
        switch (branch) {
            case 0: {
                SimpleDialogSheet sheet = (SimpleDialogSheet) p1;
                TextInputLayout textField = (TextInputLayout) p2;
                EditText textInput = (EditText) p3;
                String current = (String) payload;

                // Mode -1 is Material's custom end icon mode, which lets the drawable and click
                // listener set below take effect.
                textField.setEndIconMode(-1);
                textField.setEndIconContentDescription(textField.getContext().getString(R.string.button_reset));

                Context context = textField.getContext();
                Object colors = ColorHelper.DEFAULT;
                Drawable resetIcon = DrawableLoader.load(context, R.drawable.ic_replay_24dp);
                textField.setEndIconDrawable(resetIcon);

                textField.setEndIconOnClickListener(new ClickHandler(textInput, 3, current));

                return Unit.INSTANCE;
            }
            case 1: {
                return checkInput((SimpleDialogSheet) p1, (TextInputLayout) p2, (EditText) p3);
            }
            // Branch 2 shares checkInput with branch 1, and checkInput's own switch tells them
            // apart.
            case 2: {
                return checkInput((SimpleDialogSheet) p1, (TextInputLayout) p2, (EditText) p3);
            }
            default: {
                Operation operation = (Operation) p1;
                kotlin.jvm.internal.Lambda task;
                // From branch 3 upward the task is only built and returned, not run. Branch 3
                // passes the third argument and the Function1 payload, and the rest pass the Mutex
                // payload and the second argument.
                switch (branch) {
                    case 3: {
                        task = new ErrorDialogTask(p3, (Function1) payload, operation, 16);
                        break;
                    }
                    default: {
                        task = new DialogTask((Mutex) payload, 12, p2);
                        break;
                    }
                }
                return task;
            }
        }
    }

    public ResetIconAction(int branch, Object payload) {
        super(3);
        this.branch = branch;
        this.payload = payload;
    }
}
