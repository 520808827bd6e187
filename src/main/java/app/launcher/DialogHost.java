package app.launcher;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CancellableContinuationKt;

/**
 * A dialog shown through the dialog manager (DialogController.showDialog builds it around a setup
 * lambda). When the manager shows it, execute lets the setup fill a DialogBuilder and shows what was
 * built as a SimpleDialogSheet: the title, the message, the content layout, the main button
 * (configureDialog's label and callback, else setButton's) and the cancel button. A clicked button
 * runs its callback and then closes the dialog (the main button only with the builder's autoDismiss).
 */
public class DialogHost extends SearchDialogState {
    public final Context context;
    /** What the dialog's settings go through (DialogController passes a SettingsProxy over its manager). */
    public final Object settings;
    public final Function1 setup;
    /** Whether the sheet runs its show callback when it is shown (SimpleDialogSheet.onShow). */
    public boolean autoShow = true;
    /** The builder the last execute filled. */
    public DialogBuilder builder;
    /** Set once the dialog is fully configured (PromptAction's icon pack dialog). */
    public boolean enabled;
    /** False when only the dialog's buttons may close it (a caller waiting for its answer: dialogFlowContinuation). */
    public boolean cancelable = true;

    public DialogHost(Context context, Object settings, Function1 setup) {
        this.context = context;
        this.settings = settings;
        this.setup = setup;
    }

    /** Lets the dialog's setup lambda fill the builder (a DialogBuilder, or the SheetBuilder SettingsDispatcher passes). */
    public static void populate(DialogHost host, Object builder) {
        if (host.setup != null) {
            host.setup.invoke(builder);
        }
    }

    @Override
    public Object execute(WidgetHost host, Continuation completion) {
        DialogBuilder builder = new DialogBuilder(this, this.context);
        populate(this, builder);
        this.builder = builder;
        SimpleDialogConfig config = new SimpleDialogConfig();
        config.headerText = builder.title;
        config.contentText = builder.footerText;
        config.linkifyContent = true;
        if (builder.cancelable && builder.footerText instanceof String) { // setMessage's link flag: a plain text's addresses become links
            config.contentText = new android.text.SpannableString(builder.footerText);
            android.text.util.Linkify.addLinks((android.text.Spannable) config.contentText, android.text.util.Linkify.WEB_URLS);
        }
        config.contentLayoutId = builder.contentLayoutId;
        config.positiveText = builder.message != null ? ButtonLabel.compose(builder.message, builder.buttonText) : builder.positiveLabel;
        // With a main button set (configureDialog's label), the builder's labelled button (setButton) is the second one.
        boolean second = builder.message != null && builder.negativeLabel == null;
        config.negativeText = second ? builder.positiveLabel : builder.negativeLabel;
        config.cancelable = builder.isCancelable && this.cancelable;
        SimpleDialogSheet sheet = new SimpleDialogSheet(host, this, new SheetParams(false, true), config);
        if (sheet.contentView != null && builder.contentView != null) {
            builder.contentView.invoke(sheet, sheet.contentView); // content binders cast their first argument to the sheet
        }
        DialogCallback mainCallback = builder.message != null ? builder.negativeCallback : builder.positiveButtonCallback;
        DialogCallback cancelCallback = second ? builder.positiveButtonCallback : builder.cancelCallback;
        sheet.rootView.findViewById(R.id.button_positive).setOnClickListener(view -> {
            this.chosen = DialogButton.POSITIVE;
            runAndClose(sheet, view, mainCallback);
        });
        sheet.rootView.findViewById(R.id.button_negative).setOnClickListener(view -> {
            this.chosen = DialogButton.NEGATIVE;
            runAndClose(sheet, view, cancelCallback);
        });
        return sheet;
    }

    /** Runs a button's suspend callback (with the dialog's sheet and the clicked view) in the sheet's scope, then closes the dialog. */
    private void runAndClose(SimpleDialogSheet sheet, View view, DialogCallback callback) {
        CoroutineUtils.launch(sheet.scopeOwner, null, new ButtonTask(this, sheet, view, callback, null), 3);
    }

    /** A clicked button's job: its callback, then dismissal (the main button's only with autoDismiss). */
    public static final class ButtonTask extends SuspendLambda implements Function2<Object, Object, Object> {
        public final DialogHost dialog;
        public final SimpleDialogSheet sheet;
        public final View view;
        public final DialogCallback callback;
        public int label;

        public ButtonTask(DialogHost dialog, SimpleDialogSheet sheet, View view, DialogCallback callback, Continuation completion) {
            super(2, completion);
            this.dialog = dialog;
            this.sheet = sheet;
            this.view = view;
            this.callback = callback;
        }

        @Override
        public final Continuation create(Object value, Continuation completion) {
            return new ButtonTask(this.dialog, this.sheet, this.view, this.callback, completion);
        }

        @Override
        public final Object invoke(Object scope, Object completion) {
            return ((ButtonTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            switch (this.label) {
                case 0:
                    ResultHelper.throwOnFailure(result);
                    this.label = 1;
                    if (this.callback != null
                            && this.callback.invoke(this.sheet, this.view, this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                    break;
                case 1:
                    ResultHelper.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            if (this.dialog.chosen != DialogButton.POSITIVE || this.dialog.builder.autoDismiss) {
                this.dialog.dismiss();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * The sheet's own work has started (LocationWeatherLoader): showing the sheet again runs no show callback, so the
     * work is not started twice.
     */
    public void prepare() {
        this.autoShow = false;
    }

    /** Drops what the last execute built (SimpleDialogConfig.clearAdapter); the next execute builds it anew. */
    public void reset() {
        this.builder = null;
    }

    /** Lets the setup fill a fresh builder again (SimpleDialogConfig.notifyChanged), so its values are current. */
    public void refresh() {
        DialogBuilder refreshed = new DialogBuilder(this, this.context);
        populate(this, refreshed);
        this.builder = refreshed;
    }

    /**
     * A non-subscriber asked for what needs a subscription (WidgetCreator: a widget on another screen): the purchase
     * screen is shown, as BasePreferenceItem.showUpgradePrompt does.
     */
    public final void onSettingsChanged() {
        android.content.Intent intent = new android.content.Intent(this.context, dralalio.launcher.purchase.ui.PurchaseProActivity.class);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }

    /** The dialog closed: the builder's dismiss listener (setOnDismissListener) is told which button closed it. */
    @Override
    public void dispose() {
        if (this.builder != null && this.builder.dismissCallback != null) {
            this.builder.dismissCallback.invoke(null, this.chosen);
        }
    }

    /** The button that closed the dialog (POSITIVE the main one, NEGATIVE the cancel one); null until one is clicked. */
    public DialogButton chosen;

    /**
     * Suspends until this dialog is dismissed (DialogHostContinuation resumes it): the button that closed it, or null
     * when it closed otherwise; cancelling the caller dismisses the dialog.
     */
    public Object awaitResult(Continuation completion) {
        if (this.dismissed) {
            return this.chosen;
        }
        return CancellableContinuationKt.suspendCancellableCoroutine(continuation -> {
            Function0 previous = this.dismissListener;
            this.dismissListener = () -> {
                if (previous != null) {
                    previous.invoke();
                }
                if (continuation.isActive()) {
                    continuation.resumeWith(this.chosen);
                }
                return Unit.INSTANCE;
            };
            continuation.invokeOnCancellation(cause -> {
                dismiss();
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, completion);
    }

    /** A row of the dialog's content was bound (WidgetRowGroup): the dialog's content is in place. */
    public void onBound() {
        this.enabled = true;
    }
}
