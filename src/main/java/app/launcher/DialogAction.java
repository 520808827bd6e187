package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A dialog button that opens a system settings screen (CallbackFunction's analytics dialogs), and the dialog that
 * offers it (LauncherActionContinuation kind 10 shows it through the dialog manager). Kind 2: the date and time
 * settings (the clock is not in sync); kind 3: this app's "open by default" settings (the domain check).
 * Kind 0 ({@link #NONE}) is the dialog shown when the root lock (ScreenWakeCoroutine) failed and no other way to
 * lock the screen is offered: it says so, with a button that closes it. Kind 4: the alphabet onboarding's tap,
 * which closes it (AlphabetOnboardingDialog.startAlphabetAnimation).
 */
public final class DialogAction implements DialogCallback, Function1<Object, Object> {
    public final DialogManager dialogManager;
    public final int kind;
    public final Context context;
    /** What the action was made with (kind 4: the AlphabetOnboardingDialog). */
    public Object target;

    /** The screen could not be locked, and there is no other way to lock it to offer. */
    public static final DialogAction NONE = new DialogAction(0, null);

    public DialogAction(int kind, Object capture) {
        this(null, kind, capture instanceof Context ? (Context) capture : null);
        this.target = capture;
    }

    public DialogAction(DialogManager dialogManager, int kind, Context context) {
        this.dialogManager = dialogManager;
        this.kind = kind;
        this.context = context;
    }

    /** The button: opens the settings screen of this kind from the clicked view. */
    @Override
    public final Object invoke(Object dialogContext, Object view, Object continuation) {
        View anchor = (View) view;
        Context ctx = anchor.getContext();
        Intent intent;
        if (kind == 3) {
            intent = new Intent("android.settings.APP_OPEN_BY_DEFAULT_SETTINGS", Uri.parse("package:" + ctx.getPackageName()));
        } else {
            intent = new Intent("android.settings.DATE_SETTINGS");
        }
        LabelUtils.openLink(ctx, intent, anchor);
        return Unit.INSTANCE;
    }

    /** The dialog (built on the given DialogBuilder): the clock-not-in-sync message with the button above (kind 0: see NONE). */
    @Override
    public final Object invoke(Object builder) {
        if (kind == 4) {
            ((AlphabetOnboardingDialog) target).startAlphabetAnimation();
            return Unit.INSTANCE;
        }
        DialogBuilder dialogBuilder = (DialogBuilder) builder;
        if (kind == 0) {
            dialogBuilder.setTitle(dialogBuilder.getString(R.string.pref_lock_screen_implementation));
            DialogController.setMessage(dialogBuilder, dialogBuilder.getString(R.string.lock_screen_root_failed), false, false, 6);
            DialogController.setPositiveButton(dialogBuilder, dialogBuilder.getString(R.string.button_close), null, 4);
            return Unit.INSTANCE;
        }
        DialogController.setMessage(dialogBuilder,
                dialogBuilder.getString(R.string.analytics_request_clock_not_in_sync), false, false, 6);
        DialogController.configureDialog(dialogBuilder,
                dialogBuilder.getString(R.string.analytics_request_open_clock_settings), null, false, false,
                false, new DialogAction(kind, context), 30);
        return Unit.INSTANCE;
    }
}
