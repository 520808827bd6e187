package app.launcher;

import android.animation.Animator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.weather.location.ExpectedNoLocationException;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.location.LocationAvailability;

/**
 * One class serves many lambdas; $surrogateID picks the body, and this$0/this$1 hold that body's
 * two captured values, whose types depend on the id.
 */
public final class DispatchFunction extends NumberedBase implements Function1 {
   public final int $surrogateID;
   public final Object this$0;
   public final Object this$1;

   public DispatchFunction(Object this$0, int $surrogateID, Object this$1) {
      super(1);
      this.$surrogateID = $surrogateID;
      this.this$0 = this$0;
      this.this$1 = this$1;
   }

   /**
    * Builds a dialog for ids 0 and 1; every other id, including 8 from invoke, takes the
    * weather-location branch.
    */
   public final void buildDialog(DialogBuilder $this$showDialog) {
      switch ($surrogateID) {
         case 0:
            $this$showDialog.setTitle((CharSequence) this.this$0);
            // this$1 is both the message and what the copy button hands to its action.
            final CharSequence clip$inlined = (CharSequence) this.this$1;
            DialogController.setMessage($this$showDialog, clip$inlined, false, true, 2);
            DialogController.configureDialog($this$showDialog, $this$showDialog.getString(R.string.button_copy), (CharSequence) null, false, false, false, (Function1) (new LauncherActionContinuation(clip$inlined, null, 8)), 30);
            $this$showDialog.setCancelAction((CancelApiCall) null);
            return;
         case 1:
            final LauncherItem item = (LauncherItem) this.this$0;
            $this$showDialog.setTitle(item.label);
            $this$showDialog.setPositiveAction(false, true, (Function1) (new LauncherItemAction(item, null)));
            DialogController.setMessage($this$showDialog, $this$showDialog.getString(R.string.app_options_app_list_blacklist_add_summary), false, false, 6);
            // Ids 0 and 1 clear the cancel action after setting the buttons.
            DialogController.configureDialog($this$showDialog, $this$showDialog.getString(R.string.app_options_app_list_blacklist_add), (CharSequence) null, true, false, false, (Function1) (new LauncherActionContinuation((AnalyticsSettings) this.this$1, item, null, 9)), 26);
            $this$showDialog.setCancelAction((CancelApiCall) null);
            return;
         default:
            $this$showDialog.setTitle($this$showDialog.getString(R.string.weather_location_fixed));
            // The payload string tags this dialog so its input result can be matched to the
            // weather-location request.
            $this$showDialog.payload = "WEATHER_LOCATION";
            $this$showDialog.autoDismiss = true;
            Object inputDefaults = InputDefaults.INSTANCE;
            Context context = $this$showDialog.context;
            Drawable drawable = DrawableLoader.load(context, R.drawable.ic_location_on_24dp);
            DialogController.showTextInputDialog($this$showDialog, null, context.getString(R.string.weather_location_your_city_or_address), null, drawable, 113, true, null, null, new InputValidator((ContinuationOwner) this.this$0, 1, (InputContinuation) this.this$1), DefaultValidator.INSTANCE, 397);
      }
   }

   /**
    * Detaches or cancels what this$0/this$1 set up; id 6 and any id without its own case pass
    * this$1 to an ErrorSink in this$0.
    */
   public final void handleError(Throwable e) {
      switch ($surrogateID) {
         case 4:
            SpringAnimator animator = (SpringAnimator) this.this$0;
            animator.removeCallback((TaskCallback) this.this$1);
            animator.cancel();
            break;
         case 5:
            ((LottieAnimationView) this.this$0).l19u4sA9XJ.UKGuIMMaA9G03.FlnQ5T9aMXNhwOcQXvIHzSBDg2mp8((Animator.AnimatorListener) this.this$1);
            break;
         case 6:
         case 8:
         case 9:
         default:
            ((ErrorSink) this.this$0).accept(this.this$1);
            break;
         case 7:
            ((View) this.this$0).getViewTreeObserver().removeOnGlobalLayoutListener((GlobalLayoutListener) this.this$1);
            break;
         case 10:
            ((CancelListener) this.this$0).onCancel();
            break;
         case 11:
            ((HandlerHolder) this.this$0).handler.removeCallbacks((Runnable) this.this$1);
      }

   }

   @Override
   public final Object invoke(Object p1) {
      UnitResult unit = UnitResult.INSTANCE;
      switch ($surrogateID) {
         case 0:
         case 1:
         case 8:
            this.buildDialog((DialogBuilder) p1);
            return unit;
         case 2:
            final SheetBuilder dialog = (SheetBuilder) p1;
            dialog.setTitle(dialog.getString(R.string.button_change_settings));
            // The index passed to each entry is also captured by its ClickAction, so 0 stands for
            // the battery button and 1 for the autostart button.
            byte batteryIndex = 0;
            DialogController.showSimpleDialog(dialog, batteryIndex, dialog.getString(R.string.dialog_notifications_broken_button_battery), (CharSequence) null, (Function1) null, new ClickAction((DialogPresenter) this.this$0, (Context) this.this$1, batteryIndex), false, false, 108);
            byte autostartIndex = 1;
            DialogController.showSimpleDialog(dialog, autostartIndex, dialog.getString(R.string.dialog_notifications_broken_button_autostart), (CharSequence) null, (Function1) null, new ClickAction((DialogPresenter) this.this$0, (Context) this.this$1, autostartIndex), false, false, 108);
            return unit;
         case 3:
            // The clicked view is unused; only the captured context and URL string matter.
            View view = (View) p1;
            OpenWebsiteLauncher.launch((Context) this.this$0, (String) this.this$1);
            return unit;
         case 4:
         case 5:
         case 7:
         case 10:
         case 11:
         default:
            Throwable it$iv = (Throwable) p1;
            this.handleError(it$iv);
            return unit;
         case 6:
            Animator.AnimatorListener listener = (Animator.AnimatorListener) p1;
            ((LottieAnimationView) this.this$0).l19u4sA9XJ.UKGuIMMaA9G03.FlnQ5T9aMXNhwOcQXvIHzSBDg2mp8(listener);
            ((UnitContinuation) this.this$1).resumeWith(unit);
            return unit;
         case 9:
            // Only a field value below 1000 starts a location request; any other value resumes the
            // continuation with ExpectedNoLocationException, so the caller always gets a result.
            if (((LocationAvailability) p1).PiwGYGPKK09H17 < 1000) {
               LocationApi api = (LocationClientImpl) this.this$0;
               ApiCallBuilder builder = new ApiCallBuilder();
               builder.call = LocationRemoteCall.INSTANCE;
               builder.methodKey = 2414;
               PendingTask task = api.execute(0, builder.build());
               Continuation continuation = (Continuation) this.this$1;
               SwitchConsumer onSuccess = new SwitchConsumer(new RequestContinuation(2, continuation));
               TaskExecutor executor = SharedConstants.primary;
               task.addOnSuccessListener(executor, onSuccess);
               // Success and failure listeners share one continuation and executor, so exactly one
               // of them resumes it.
               task.addOnFailureListener(executor, new ErrorCallback(1, continuation));
            } else {
               ((Continuation) this.this$1).resumeWith(new Failure(new ExpectedNoLocationException(2, "location not available", null)));
            }
            return unit;
      }
   }
}
