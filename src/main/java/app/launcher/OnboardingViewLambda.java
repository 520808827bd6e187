/*
 * Turns one Kotlin two-argument function class into many small callbacks: the constructor stores a
 * case number and one captured object, and invoke switches on that number. Most cases hand their
 * arguments to one of five helper methods, and each helper switches on the same number again. The
 * helpers bind onboarding preview views, handle view and action clicks, save a suggestions-engine
 * choice and handle dialog buttons. The captured object is cast to a different type in each case,
 * so a number must always be paired with the type its case expects, or the cast throws
 * ClassCastException.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import dralalio.launcher.R;
import launcher.DeferredSource;
import launcher.LookState;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.ui.PermissionUsageActivity;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class OnboardingViewLambda extends Lambda implements Function2 {
    /**
     * Chosen once at construction and never changed; it picks the branch in invoke and again in
     * whichever helper invoke calls.
     */
    public final int switchId;
    /**
     * The one object each case works on; its runtime type depends on switchId, such as a page,
     * controller, drawable, repository or another function.
     */
    public final Object capture;
    /** Set on a loading content binder (kind 11) whose view is kept while the dialog's work runs (ErrorDialogTask kind 2). */
    public boolean persistent;

    public OnboardingViewLambda(int i, Object obj) {
        // The 2 is the arity passed to Kotlin's Lambda base class and matches the two parameters
        // of invoke.
        super(2);
        this.switchId = i;
        this.capture = obj;
    }

    /**
     * Reached from invoke for cases 7, 10, 11, 13, 15, 17 and 25; case 25 has no label here and
     * lands in the font-preview default branch. Each branch finds its views by id inside the given
     * view, sets what it can at once and leaves slower work to a coroutine in the sheet's scope.
     */
    public final void bindOnboardingView(SimpleDialogSheet dialog, View view) {
        int i = this.switchId;
        Object obj = this.capture;
        switch (i) {
            case 7: {
                ImageView view1 = (FloatingActionButton) view.findViewById(R.id.large_fab);
                // Reads the colour attributes from the look state held by the captured menu, then
                // tints the icon and the background of the large button with them.
                ColorAttrs colors = ((LookState) (((AppOptionsMenu) obj)).blacklist).colorAttrs();
                view1.getDrawable().setTint(colors.iconColor);
                ViewUtils.setBackgroundTint(view1, ColorStateList.valueOf(colors.fabColor));
                return;
            }
            case 10:
                ((ImageView) view.findViewById(R.id.large_image_view)).setImageDrawable((Drawable) obj);
                return;
            case 11: {
                CoroutineScope scopeOwner = dialog.scopeOwner;
                DialogCallback callback = (DialogCallback) obj;
                // The loading itself runs in a job started on the sheet's scope, so the job ends
                // with that scope.
                CoroutineUtils.launch(scopeOwner, null, new DialogCallbackJob(view, callback, dialog, null), 3);
                return;
            }
            case 13: {
                TextView view1 = (TextView) view.findViewById(R.id.header_text_view);
                ImageView view2 = (ImageView) view.findViewById(R.id.icon_image_view);
                View view3 = (MaterialButtonToggleGroup) view.findViewById(R.id.dots_color_button_group);
                View view4 = (MaterialButtonToggleGroup) view.findViewById(R.id.dots_shape_button_group);
                // Header and icon start fully transparent; the preview job receives both views
                // along with the page and settings.
                view1.setAlpha(0.0f);
                view2.setAlpha(0.0f);
                Ref.ObjectRef settingsRef = new Ref.ObjectRef();
                DotsSettingsCompanion companion = DotsSettings.Companion;
                DotsPage page = (DotsPage) obj;
                SharedPreferences prefs = page.prefs;
                WidgetHost host = dialog.owner;
                companion.getClass();
                DotsColorStyle.Companion.getClass();
                DotsShapeStyle.Companion.getClass();
                IconPackInit defaults = page.settingsDefaults;
                // The settings are built from the sheet's host and the page's defaults, then
                // placed in a Ref.ObjectRef so the launched job shares the same holder.
                settingsRef.element = new DotsSettings(host, defaults);
                // 8 is View.GONE, so the colour and shape titles and their toggle groups take no
                // space in this preview.
                view.findViewById(R.id.dots_color_title).setVisibility(8);
                view3.setVisibility(8);
                view.findViewById(R.id.dots_shape_title).setVisibility(8);
                view4.setVisibility(8);
                DotsPreviewJob previewJob = new DotsPreviewJob(view1, view2, page, settingsRef, null);
                CoroutineUtils.launch(dialog.scopeOwner, null, previewJob, 3);
                return;
            }
            case 15: {
                ViewGroup group = (ViewGroup) view.findViewById(R.id.content_wrapper);
                TextView view1 = (TextView) group.findViewById(R.id.header_text_view);
                AppCompatTextView view2 = (AppCompatTextView) group.findViewById(R.id.content_text_view);
                ImageView view3 = (ImageView) group.findViewById(R.id.icon_image_view);
                View view4 = group.findViewById(R.id.expand_button_image);
                // The whole wrapper starts invisible, and the content text and expand button are
                // removed from layout; the job is given every one of these views along with the
                // page and sheet.
                group.setAlpha(0.0f);
                view2.setVisibility(8);
                view4.setVisibility(8);
                CoroutineScope scopeOwner = dialog.scopeOwner;
                ExpandablePage page = (ExpandablePage) obj;
                CoroutineUtils.launch(scopeOwner, null, new ExpandablePreviewJob(page, view3, group, dialog, view1, view2, view4, null), 3);
                return;
            }
            case 17: {
                AppCompatImageView view1 = (AppCompatImageView) view.findViewById(R.id.icon_image_view);
                TextView view2 = (TextView) view.findViewById(R.id.content_text_view);
                CoroutineScope scopeOwner = dialog.scopeOwner;
                DialogHandle page = (DialogHandle) obj;
                CoroutineUtils.launch(scopeOwner, null, new IconPreviewJob(page, view, view1, null), 3);
                // The label is set on the calling thread without waiting for the icon job started
                // just above.
                view2.setText(page.getLabel());
                return;
            }
            // Builds two sample lines that show the same formatted message in two typefaces:
            // getTypeface(false, false) for the hybrid-enabled line and getTypeface(true, false)
            // for the disabled one.
            default: {
                ViewGroup group = (ViewGroup) view.findViewById(R.id.content_wrapper);
                TextView view1 = (TextView) group.findViewById(R.id.header_text_view);
                ImageView view2 = (ImageView) group.findViewById(R.id.icon_image_view);
                AppCompatTextView view3 = (AppCompatTextView) group.findViewById(R.id.content_text_view_hybrid);
                FontManager page = (FontManager) obj;
                view3.setTypeface(page.getTypefaces().getTypeface(false, false).typeface);
                view3.setText(DimenUtils.formatMessage(dialog.getContext(),
                        R.string.concatenation_dot, R.string.notification_onboarding_button_preview_sender,
                        R.string.font_hybrid_mode_enabled_preview, null, null, 24));
                AppCompatTextView view4 = (AppCompatTextView) group.findViewById(R.id.content_text_view_custom);
                view4.setTypeface(page.getTypefaces().getTypeface(true, false).typeface);
                view4.setText(DimenUtils.formatMessage(dialog.getContext(),
                        R.string.concatenation_dot, R.string.notification_onboarding_button_preview_sender,
                        R.string.font_hybrid_mode_disabled_preview, null, null, 24));
                // Made transparent only after both texts and typefaces are set; the font job then
                // gets the wrapper and all its views.
                group.setAlpha(0.0f);
                FontPreviewJob previewJob = new FontPreviewJob(page, view1, dialog, view2, group, view3, view4, null);
                CoroutineUtils.launch(dialog.scopeOwner, null, previewJob, 3);
                return;
            }
        }
    }

    /**
     * Reached from invoke for cases 18, 19 and 20; case 20 falls to the default, which starts a
     * page-state job for the captured icon-pack picker.
     */
    public final void onViewClicked(DialogSheetBase fragment, View view) {
        switch (this.switchId) {
            case 18:
                ((FallbackActionImpl) ((FallbackAction) this.capture)).perform(view);
                return;
            case 19:
                ((ApiClient) ((LocationCache) this.capture)).openConnectivitySettings();
                return;
            default:
                CoroutineUtils.launch(fragment.scopeOwner, null, new PageStateJob((IconPackPicker) this.capture, null), 3);
                return;
        }
    }

    /**
     * Reached from invoke for cases 3, 4, 14, 16, 21, 22, 24, 27 and 28, with 28 landing in the
     * default. Cases 16, 24 and 28 are called with a null sheet, and none of the branches they
     * reach reads it.
     */
    public final void onActionClicked(DialogSheetBase dialog, View view) {
        Object obj = this.capture;
        int i = this.switchId;
        int i1 = 0;
        switch (i) {
            case 3:
                TaskController taskController = (TaskController) obj;
                CoroutineUtils.launch(taskController.scope, null, new TaskControllerJob(taskController, null), 3);
                return;
            case 4:
                SelectableItem item = (SelectableItem) obj;
                // Hands the item back to its own listener, so the listener gets the exact item
                // whose action was clicked.
                item.listener.onItemChosen(item);
                return;
            case 14:
                NotificationAccessPage notificationPage = (NotificationAccessPage) obj;
                // Asks for the notification permission only on Android 13 or later when it is not
                // yet granted. Example: on Android 12, i1 stays 0 and the dialog is shown; on
                // Android 13 without the permission, i1 becomes 1 and the permission job runs.
                if (SdkChecks.ATLEAST_T) {
                    if (!((PermissionChecker) notificationPage.permissionChecker).isPermissionGranted("android.permission.POST_NOTIFICATIONS")) {
                        i1 = 1;
                    }
                } else {
                    i1 = 0;
                }
                if (i1 != 0) {
                    CoroutineUtils.launch(notificationPage.scope, null, new NotificationPermissionJob(notificationPage, dialog, null), 3);
                    return;
                } else {
                    DialogController.showDialog(notificationPage.dialogHost, new DialogActionLambda(17, notificationPage));
                    return;
                }
            case 16:
                DeferredSource optionsController = (DeferredSource) obj;
                // The loader starts from the options' initial value and is wrapped, together with
                // the controller, in a job on the controller's own scope.
                CoroutineUtils.launch(optionsController.scope, null, new OptionsJob(new OptionsLoader(optionsController, null, optionsController.options.initialValue), optionsController, null), 3);
                return;
            case 21:
                MostUsedSection section = (MostUsedSection) obj;
                // Clears the in-memory flag and the stored preference together, so the tutorial
                // stays hidden now and after the preferences are read again.
                section.showMostUsedTutorial = false;
                PrefUtils.putBoolean(section.prefs, "dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", false);
                return;
            case 22:
                RefreshController refreshController = (RefreshController) obj;
                refreshController.getClass();
                // The false is passed to the refresh job's constructor; the job runs on the
                // controller's scope, not the sheet's.
                CoroutineUtils.launch(refreshController.scope, null, new RefreshJob(refreshController, false, null), 3);
                return;
            case 24:
                ((ShortcutOptions) obj).close(true, null);
                return;
            case 27:
                PendingAction pendingAction = (PendingAction) obj;
                pendingAction.perform();
                return;
            default:
                // Default for case 28: starts a background job on the scope of the survey card
                // provider's store.
                AppComponent worker = ((PhoneOveruseSurveyCardProvider) obj).surveyStore;
                worker.getClass();
                CoroutineUtils.launch(worker.scope, null, new BackgroundWorkerJob(worker, null), 3);
                return;
        }
    }

    /**
     * Every case except 0, 5 and the default returns Unit.INSTANCE as a
     * shared non-null result object; cases 0 and 5 build a value from the arguments, and the
     * default returns an int count.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returned by every case that has no value of its own.
        Unit managedActivationCalculator = Unit.INSTANCE;
        int i = this.switchId;
        int i1 = 1;
        Object obj3 = this.capture;
        switch (i) {
            case 0: {
                ContentItem item = (ContentItem) obj;
                ContentStyle style = (ContentStyle) obj2;
                // Combines the item and style arguments with the captured renderer's config.
                return new StyledContent(style, item, ((ContentRenderer) obj3).config);
            }
            case 1: {
                SimpleDialogSheet dialog = (SimpleDialogSheet) obj;
                // The first argument is cast but never used, so a non-sheet argument still throws
                // ClassCastException before the button is handled.
                onDialogButtonClicked((DialogButton) obj2);
                return managedActivationCalculator;
            }
            case 2: {
                View view = (View) obj;
                DateKey heading = (DateKey) obj2;
                CalendarIntents intents = CalendarLauncher.Companion;
                long startTime = heading.day.dayStart;
                intents.getClass();
                // Builds a calendar intent at the start of the heading's day and launches it from
                // the captured adapter's context, with the clicked view also passed to the
                // launcher.
                Intent intent = CalendarIntents.viewCalendarAt(startTime);
                CalendarAdapter panel = (CalendarAdapter) obj3;
                IntentLauncher.start(panel.context, intent, view);
                CalendarPanel.locale(panel);
                return managedActivationCalculator;
            }
            case 3:
                onActionClicked((DialogSheetBase) obj, (View) obj2);
                return managedActivationCalculator;
            case 4:
                onActionClicked((DialogSheetBase) obj, (View) obj2);
                return managedActivationCalculator;
            case 5: {
                ItemParent parent = (ItemParent) obj;
                org.koin.core.parameter.ParametersHolder itemView = (org.koin.core.parameter.ParametersHolder) obj2;
                // Both arguments are cast but unused; the result depends only on the captured
                // holder.
                return HolderFactory.create((CoroutineScopeHolder) obj3);
            }
            case 6: {
                CoroutineContextHolder group = (CoroutineContextHolder) obj;
                // Cases 6 and 23 both forward the int, but case 6 ignores it in
                // saveSuggestionsEngine.
                saveSuggestionsEngine(((Number) obj2).intValue());
                return managedActivationCalculator;
            }
            case 7:
                bindOnboardingView((SimpleDialogSheet) obj, (View) obj2);
                return managedActivationCalculator;
            case 8: {
                // The Boolean is unboxed and dropped, so only the view reaches the captured
                // one-argument function.
                View view2 = (View) obj;
                ((Boolean) obj2).booleanValue();
                ((kotlin.jvm.functions.Function1) obj3).invoke(view2);
                return managedActivationCalculator;
            }
            case 9: {
                CoroutineContextHolder groupView = (CoroutineContextHolder) obj;
                Collection collection = (Collection) obj2;
                // Accepts exactly one selected element. Example: a selection of size 1 passes its
                // single element to the captured callback, or does nothing if that callback is
                // null; size 0 or 2 throws with the group and the size in the message.
                if (collection.size() != 1) {
                    i1 = 0;
                }
                if (i1 != 0) {
                    Function2 callback = (Function2) obj3;
                    if (callback != null) {
                        callback.invoke(groupView, CallSupport.first((Iterable) collection));
                    }
                    return managedActivationCalculator;
                }
                int size = collection.size();
                String s = "Single selection failed: Selection size of " + groupView + " is " + size + " instead of 1";
                throw new IllegalStateException(s.toString());
            }
            case 10:
                bindOnboardingView((SimpleDialogSheet) obj, (View) obj2);
                return managedActivationCalculator;
            case 11:
                bindOnboardingView((SimpleDialogSheet) obj, (View) obj2);
                return managedActivationCalculator;
            case 12: {
                View view3 = (View) obj;
                View.OnClickListener clickListener = ((ClickableItem) obj2).clickListener;
                if (clickListener != null) {
                    // The listener is invoked with the captured view rather than the view
                    // argument.
                    clickListener.onClick((View) obj3);
                }
                return managedActivationCalculator;
            }
            case 13:
                bindOnboardingView((SimpleDialogSheet) obj, (View) obj2);
                return managedActivationCalculator;
            case 14:
                onActionClicked((DialogSheetBase) obj, (View) obj2);
                return managedActivationCalculator;
            case 15:
                bindOnboardingView((SimpleDialogSheet) obj, (View) obj2);
                return managedActivationCalculator;
            case 16:
                // A prompt card's button (home's PromptCards): the card is no sheet, and this case doesn't read it.
                onActionClicked(null, (View) obj2);
                return managedActivationCalculator;
            case 17:
                bindOnboardingView((SimpleDialogSheet) obj, (View) obj2);
                return managedActivationCalculator;
            case 18:
                onViewClicked((DialogSheetBase) obj, (View) obj2);
                return managedActivationCalculator;
            case 19:
                onViewClicked((DialogSheetBase) obj, (View) obj2);
                return managedActivationCalculator;
            case 20:
                onViewClicked((DialogSheetBase) obj, (View) obj2);
                return managedActivationCalculator;
            case 21:
                onActionClicked((DialogSheetBase) obj, (View) obj2);
                return managedActivationCalculator;
            case 22:
                onActionClicked((DialogSheetBase) obj, (View) obj2);
                return managedActivationCalculator;
            case 23: {
                CoroutineContextHolder group = (CoroutineContextHolder) obj;
                saveSuggestionsEngine(((Number) obj2).intValue());
                return managedActivationCalculator;
            }
            case 24:
                // A prompt card's button (home's PromptCards): the card is no sheet, and this case doesn't read it.
                onActionClicked(null, (View) obj2);
                return managedActivationCalculator;
            case 25:
                bindOnboardingView((SimpleDialogSheet) obj, (View) obj2);
                return managedActivationCalculator;
            case 26: {
                SimpleDialogSheet dialog = (SimpleDialogSheet) obj;
                onDialogButtonClicked((DialogButton) obj2);
                return managedActivationCalculator;
            }
            case 27:
                onActionClicked((DialogSheetBase) obj, (View) obj2);
                return managedActivationCalculator;
            case 28:
                // A prompt card's button (home's PromptCards): the card is no sheet, and this case doesn't read it.
                onActionClicked(null, (View) obj2);
                return managedActivationCalculator;
            default:
                // Follows the kotlinx.coroutines collector check: the int is a running count, and
                // the element is compared with the one the collector holds under the same key.
                int intValue = ((Number) obj).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                CoroutineContext.Key key = element.getKey();
                CoroutineContext.Element collectElement = ((SafeCollector) obj3).collectContext.get(key);
                if (key != Job.Key) {
                    // For any key but Job, a match adds one and a mismatch returns
                    // Integer.MIN_VALUE. Example: count 2 with an equal element gives 3, with a
                    // different element gives Integer.MIN_VALUE.
                    return element == collectElement ? intValue + 1 : Integer.MIN_VALUE;
                }
                Job collectJob = (Job) collectElement;
                Job emissionJob = (Job) element;
                // Walk up from the emitting job past scoped coroutines to find the collector's job
                while (true) {
                    if (emissionJob == null) {
                        emissionJob = null;
                        break;
                    } else if (emissionJob == collectJob || !(emissionJob instanceof ScopeCoroutine)) {
                        break;
                    } else {
                        emissionJob = emissionJob.getParent();
                    }
                }
                // When both jobs are null, no exception is thrown and the count is returned
                // unchanged; when both are the same job, the count goes up by one.
                if (emissionJob != collectJob) {
                    throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                } else if (collectJob != null) {
                    return intValue + 1;
                } else {
                    return intValue;
                }
        }
    }

    /**
     * Case 6 ignores the int and only clears the dismiss listener of the dialog currently showing,
     * if there is one. The default, used by case 23, branches on -1.
     */
    public final void saveSuggestionsEngine(int i) {
        switch (this.switchId) {
            case 6:
                SearchDialogState entry = ((DialogManagerImpl) ((SearchDialogState) this.capture).dialogManager).getCurrentDialog();
                if (entry != null) {
                    entry.dismissListener = null;
                    return;
                }
                return;
            default:
                // Any value other than -1 is not stored here: it is wrapped with the repository in
                // an engine change and shown as a dialog. Example: 2 opens the dialog, while -1 is
                // written to the preferences at once.
                if (i != -1) {
                    Repository repository = (Repository) this.capture;
                    EngineChange change = new EngineChange(repository, i);
                    repository.getClass();
                    EngineChangeLambda lambda = new EngineChangeLambda(change, 1);
                    DialogController.showDialog(repository.dialogContext, lambda);
                    return;
                }
                SharedPreferences.Editor editor = ((Repository) this.capture).prefs.edit();
                editor.putInt("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE", i);
                // apply() writes the preference asynchronously instead of blocking the caller as
                // commit() would.
                editor.apply();
                return;
        }
    }

    /**
     * Case 1 acts only on the positive button; any other switchId, in practice 26, finishes the
     * captured activity whatever button was pressed.
     */
    public final void onDialogButtonClicked(DialogButton button) {
        int i = this.switchId;
        Object obj = this.capture;
        switch (i) {
            case 1:
                if (button == DialogButton.POSITIVE) {
                    SettingsController flow = (SettingsController) obj;
                    // After scheduling, the controller dispatches a state event built from its
                    // current state value.
                    flow.scheduler.schedule(true, 8L);
                    flow.dispatch(new StateEvent(flow.state.value));
                    return;
                }
                return;
            default:
                ((PermissionUsageActivity) obj).finish();
                return;
        }
    }
}
