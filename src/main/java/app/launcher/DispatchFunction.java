/*
 * Works as one single-argument function whose behaviour is chosen by $surrogateID, with this$0 and
 * this$1 holding the two objects that behaviour needs and cast to the matching type inside each
 * case. invoke is the entry point. Ids 0, 1 and 8 fill in a DialogBuilder through buildDialog, 2
 * fills a SheetBuilder with two buttons, 3 opens a link, 6 detaches a Lottie listener and resumes
 * a continuation, and 9 turns a LocationAvailability into a location lookup. Every other id passes
 * to handleError, which undoes a registration, runs a Function0 or feeds this$1 to a Consumer. The
 * id is fixed at construction, so an instance always takes the same branch.
 */
package app.launcher;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.weather.location.ExpectedNoLocationException;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.tasks.Task;

import core.ErrorDialogTask;
import java.util.concurrent.Executor;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import launcher.PackageInfoBase;

public final class DispatchFunction extends NumberedBase implements Function1 {
   /**
    * Picks the branch in invoke, buildDialog and handleError; being final, it never changes for an
    * instance.
    */
   public final int $surrogateID;
   /**
    * First payload object, whose type depends on $surrogateID: for example the dialog title for id
    * 0, a PackageInfoBase for id 1, or a FusedLocationProviderClient for id 9.
    */
   public final Object this$0;
   /**
    * Second payload object, likewise cast per id, such as the clip text for id 0 or the
    * continuation to resume for ids 6 and 9.
    */
   public final Object this$1;

   public DispatchFunction(Object this$0, int $surrogateID, Object this$1) {
      super(1);
      this.$surrogateID = $surrogateID;
      this.this$0 = this$0;
      this.this$1 = this$1;
   }

   public final void buildDialog(DialogBuilder $this$showDialog) {
      // Reached from invoke only for ids 0, 1 and 8, so id 8 lands in the default branch and
      // builds the weather location dialog.
      switch ($surrogateID) {
         case 0:
            $this$showDialog.setTitle((CharSequence) this.this$0);
            final CharSequence clip$inlined = (CharSequence) this.this$1;
            DialogController.setMessage($this$showDialog, clip$inlined, false, true, 2);
            // The button labelled by button_copy gets a callback built from the same clip text
            // that is shown as the message.
            DialogController.configureDialog($this$showDialog, $this$showDialog.getString(R.string.button_copy), (CharSequence) null, false, false, false, (DialogCallback) (new LauncherActionContinuation(clip$inlined, null, 8)), 30);
            $this$showDialog.setCancelAction((DialogCallback) null);
            return;
         case 1:
            final PackageInfoBase item = (PackageInfoBase) this.this$0;
            $this$showDialog.setTitle(item.getLabel());
            // The positive action and the blacklist button's callback both receive item, and the
            // button callback also gets the AnalyticsSettings from this$1.
            $this$showDialog.setPositiveAction(false, true, (Function2) (new LauncherItemAction(item, null)));
            DialogController.setMessage($this$showDialog, $this$showDialog.getString(R.string.app_options_app_list_blacklist_add_summary), false, false, 6);
            DialogController.configureDialog($this$showDialog, $this$showDialog.getString(R.string.app_options_app_list_blacklist_add), (CharSequence) null, true, false, false, (DialogCallback) (new LauncherActionContinuation((AnalyticsSettings) this.this$1, item, null, 9)), 26);
            $this$showDialog.setCancelAction((DialogCallback) null);
            return;
         default:
            $this$showDialog.setTitle($this$showDialog.getString(R.string.weather_location_fixed));
            // Tags the dialog with a fixed payload string and lets it dismiss itself; the context
            // read next comes from the builder and supplies the hint text and the icon.
            $this$showDialog.payload = "WEATHER_LOCATION";
            $this$showDialog.autoDismiss = true;
            Context context = $this$showDialog.context;
            Drawable drawable = DrawableLoader.load(context, R.drawable.ic_location_on_24dp);
            // Entered text goes to an InputValidator built with id 1 over the ObjectRef in this$0
            // and the SuspendCoroutine in this$1; the other numeric arguments are passed as they
            // stand.
            DialogController.showTextInputDialog($this$showDialog, null, context.getString(R.string.weather_location_your_city_or_address), null, drawable, 113, true, null, null, new InputValidator((Ref.ObjectRef) this.this$0, 1, (SuspendCoroutine) this.this$1), IntentFlags.DEFAULT, 397);
      }
   }

   public final void handleError(Throwable e) {
      // Only reached from invoke's default branch, so in practice the ids here are 4, 5, 7, 10, 11
      // or an id invoke does not name; invoke handles 6, 8 and 9 itself.
      switch ($surrogateID) {
         case 4:
            SpringAnimator animator = (SpringAnimator) this.this$0;
            animator.removeCallback((TaskCallback) this.this$1);
            animator.cancel();
            break;
         case 5:
            ((LottieAnimationView) this.this$0).removeAnimatorListener((Animator.AnimatorListener) this.this$1);
            break;
         case 6:
         case 8:
         case 9:
         default:
            ((androidx.core.util.Consumer) this.this$0).accept(this.this$1);
            break;
         case 7:
            ((View) this.this$0).getViewTreeObserver().removeOnGlobalLayoutListener((android.view.ViewTreeObserver.OnGlobalLayoutListener) this.this$1);
            break;
         case 10:
            ((Function0) this.this$0).invoke();
            break;
         case 11:
            ((MainThreadExecutor) this.this$0).handler.removeCallbacks((Runnable) this.this$1);
      }

   }

   @Override
   public final Object invoke(Object p1) {
      // Every branch returns Unit, so the function's effect lies only in its side effects.
      Unit unit = Unit.INSTANCE;
      switch ($surrogateID) {
         case 0:
         case 1:
         case 8:
            this.buildDialog((DialogBuilder) p1);
            return unit;
         case 2:
            final SheetBuilder dialog = (SheetBuilder) p1;
            dialog.setTitle(dialog.getString(R.string.button_change_settings));
            // The indices 0 and 1 go both to showSimpleDialog and to ClickAction, so a single
            // ClickAction type can tell the battery button from the autostart button.
            byte batteryIndex = 0;
            DialogController.showSimpleDialog(dialog, batteryIndex, dialog.getString(R.string.dialog_notifications_broken_button_battery), (CharSequence) null, (kotlin.jvm.functions.Function3) null, new ClickAction((ErrorDialogTask) this.this$0, (Context) this.this$1, batteryIndex), false, false, 108);
            byte autostartIndex = 1;
            DialogController.showSimpleDialog(dialog, autostartIndex, dialog.getString(R.string.dialog_notifications_broken_button_autostart), (CharSequence) null, (kotlin.jvm.functions.Function3) null, new ClickAction((ErrorDialogTask) this.this$0, (Context) this.this$1, autostartIndex), false, false, 108);
            return unit;
         case 3:
            View view = (View) p1;
            // Opens the string in this$1 as a link, using the Context in this$0.
            LinkUtils.openLink((Context) this.this$0, (String) this.this$1);
            return unit;
         case 4:
         case 5:
         case 7:
         case 10:
         case 11:
         default:
            // Ids 4, 5, 7, 10 and 11, and any id not listed, treat the argument as a Throwable and
            // run the matching cleanup in handleError.
            Throwable it$iv = (Throwable) p1;
            this.handleError(it$iv);
            return unit;
         case 6:
            Animator.AnimatorListener listener = (Animator.AnimatorListener) p1;
            ((LottieAnimationView) this.this$0).removeAnimatorListener(listener);
            ((Continuation) this.this$1).resumeWith(unit);
            return unit;
         case 9:
            // Only an available location starts a location request (the last location); otherwise it resumes the
            // continuation with ExpectedNoLocationException, so the caller always gets a result.
            if (((LocationAvailability) p1).isLocationAvailable()) {
               FusedLocationProviderClient api = (FusedLocationProviderClient) this.this$0;
               Task task = api.getLastLocation();
               Continuation continuation = (Continuation) this.this$1;
               // Success is wrapped as RequestContinuation with id 2 and failure as ErrorCallback
               // with id 1, and both hold the same continuation.
               SwitchConsumer onSuccess = new SwitchConsumer(new RequestContinuation(2, continuation));
               // Both the success and the failure listener run on SharedConstants.primary.
               Executor executor = SharedConstants.primary;
               task.addOnSuccessListener(executor, onSuccess);
               task.addOnFailureListener(executor, new ErrorCallback(1, continuation));
            } else {
               ((Continuation) this.this$1).resumeWith(ResultKt.createFailure(new ExpectedNoLocationException(2, "location not available", null)));
            }
            return unit;
      }
   }
}
