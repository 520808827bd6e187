/*
 * Collects static helpers that fill in dialog and sheet builders, show and dismiss dialogs through
 * DialogManagerImpl, turn drawables into bitmaps and move WorkManager database files. Several
 * helpers end with an int whose set bits replace given arguments with fixed defaults before
 * anything reaches the builder, so each bit must match its argument's position. Showing goes
 * through DialogManagerImpl.show, while dismissDialog reads and rewrites the manager's
 * currentDialog value and the parent chain of SearchDialogState objects. configureDialog and
 * setMessage refuse a second call once their target builder field holds a non-null value.
 */
package app.launcher;

import app.launcher.EqualityUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import androidx.work.Logger;

import com.google.android.gms.common.Feature;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.serialization.KSerializer;

import launcher.PackageInfoBase;

public abstract class DialogController {
   /**
    * Shared zero-length arrays that callers can reuse instead of allocating a new empty array each
    * time.
    */
   public static final Continuation[] EMPTY_CONTINUATIONS = new Continuation[0];
   public static final KSerializer[] EMPTY_SERIALIZERS = new KSerializer[0];
   /**
    * Fixed table of Feature name and version pairs; each entry is version 1 except
    * get_current_location, which is version 2.
    */
   public static final Feature[] FEATURES = {new Feature("name_ulr_private", 1L),
         new Feature("name_sleep_segment_request", 1L),
         new Feature("get_last_activity_feature_id", 1L),
         new Feature("support_context_feature_id", 1L),
         new Feature("get_current_location", 2L),
         new Feature("get_last_location_with_request", 1L),
         new Feature("set_mock_mode_with_callback", 1L),
         new Feature("set_mock_location_with_callback", 1L),
         new Feature("inject_location_with_callback", 1L),
         new Feature("location_updates_with_callback", 1L),
         new Feature("use_safe_parcelable_in_intents", 1L)};

   public static void addCancelButton(final SheetBuilder $this$addCancelButton) {
      // Adds a negative button labelled with the cancel string resource and a null callback.
      $this$addCancelButton.addNegativeButton($this$addCancelButton.getString(R.string.button_cancel), null);
   }

   public static void addDismissButton(final SheetBuilder $this$addDismissButton) {
      $this$addDismissButton.addNegativeButton($this$addDismissButton.getString(R.string.button_dismiss), null);
   }

   /**
    * Reuses a bitmap the drawable already holds when it can, and otherwise renders the drawable
    * into a new ARGB_8888 bitmap, so the result may be the drawable's own bitmap rather than a
    * copy.
    */
   public static Bitmap drawableToBitmap(Drawable $this$drawableToBitmap) {
      if ($this$drawableToBitmap instanceof BitmapHolderDrawable) {
         return ((BitmapHolderDrawable)$this$drawableToBitmap).bitmap;
      } else if ($this$drawableToBitmap instanceof BitmapDrawable) {
         final Bitmap drawableBitmap = ((BitmapDrawable)$this$drawableToBitmap).getBitmap();
         // A BitmapDrawable with no bitmap falls through to the rendering path below.
         if (drawableBitmap != null) {
            return drawableBitmap;
         }
      }

      Bitmap bitmap;
      // A non-positive intrinsic size (such as -1) yields a 1x1 bitmap, because
      // Bitmap.createBitmap throws IllegalArgumentException for a zero or negative dimension.
      if ($this$drawableToBitmap.getIntrinsicWidth() <= 0 || $this$drawableToBitmap.getIntrinsicHeight() <= 0) {
         bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
      } else {
         bitmap = Bitmap.createBitmap($this$drawableToBitmap.getIntrinsicWidth(), $this$drawableToBitmap.getIntrinsicHeight(),
               Bitmap.Config.ARGB_8888);
      }

      final Canvas canvas = new Canvas(bitmap);
      // This changes the drawable's bounds as a side effect; it makes the drawing fill the canvas,
      // e.g. a 48x32 drawable gets bounds (0, 0, 48, 32).
      $this$drawableToBitmap.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      $this$drawableToBitmap.draw(canvas);
      return bitmap;
   }

   public static void addCallback(final ListenerRegistry $this$addCallback, final PackageInfoBase observer) {
      // The observer is wrapped in an ItemRegistryListener before it is registered.
      $this$addCallback.addListener(new ItemRegistryListener(observer));
   }

   // the bits of the last int argument select default values for omitted arguments
   public static void configureDialog(DialogBuilder builder, CharSequence message, CharSequence buttonText, boolean titleSet, boolean canceledOnTouch, boolean enabled, DialogCallback negativeCallback, int mask) {
      // Example: mask 33 (bits 1 and 32) clears message and negativeCallback and keeps the other
      // four arguments.
      if ((mask & 1) != 0) {
         message = null;
      }

      if ((mask & 2) != 0) {
         buttonText = null;
      }

      if ((mask & 4) != 0) {
         titleSet = false;
      }

      if ((mask & 8) != 0) {
         canceledOnTouch = false;
      }

      // Unlike the other bits, bit 16 defaults its flag to true.
      if ((mask & 16) != 0) {
         enabled = true;
      }

      if ((mask & 32) != 0) {
         negativeCallback = null;
      }

      boolean messageUnset;
      if (builder.message == null) {
         messageUnset = true;
      } else {
         messageUnset = false;
      }

      // Any non-null message already on the builder makes this throw; passing a null message
      // leaves the builder open to another call.
      if (messageUnset) {
         builder.message = message;
         builder.buttonText = buttonText;
         builder.titleSet = titleSet;
         builder.canceledOnTouch = canceledOnTouch;
         builder.negativeCallback = negativeCallback;
         builder.enabled = enabled;
      } else {
         throw new IllegalStateException("Check failed.".toString());
      }
   }

   /**
    * A null state matches whichever dialog is current, and a null owner matches any owner;
    * otherwise both must match the current dialog, or a given state one under it, before anything is dismissed.
    */
   public static boolean dismissDialog(DialogManager manager, SearchDialogState state, boolean keepDialogState, DialogContext owner, int mask) {
      // Bit 1 clears the state and bit 4 clears the owner; keepDialogState is always taken as
      // given.
      if ((mask & 1) != 0) {
         state = null;
      }

      if ((mask & 4) != 0) {
         owner = null;
      }

      // The manager must be a DialogManagerImpl, or the cast throws ClassCastException.
      final CurrentDialog currentDialog = ((DialogManagerImpl)manager).currentDialog;
      SearchDialogState current = (SearchDialogState)currentDialog.getValue();
      // A given state under a newer one (its button showed the next dialog first) is the one dismissed.
      while (state != null && current != null && !EqualityUtils.areEqual(state, current)) {
         current = current.getParentState();
      }
      // The owner is compared by reference, not with equals.
      if (current != null && (state == null || EqualityUtils.areEqual(state, current)) && (owner == null || owner == current.owner)) {
         // With keepDialogState set, a DialogState is left untouched and the call reports false.
         if (keepDialogState && current instanceof DialogState) {
            return false;
         } else {
            // The dismissed flag makes dispose and notifyDismissed run at most once per state,
            // even if the same state is dismissed again.
            if (!current.dismissed) {
               current.dismissed = true;
               if (current.needsCleanup) {
                  current.dispose();
               }

               current.notifyDismissed();
            }

            // When the dismissed state is the one on top, the current value moves to its parent,
            // which may be null and then leaves no current dialog.
            if (EqualityUtils.areEqual(currentDialog.getValue(), current)) {
               current = (SearchDialogState)currentDialog.getValue();
               if (current != null) {
                  current = current.getParentState();
               } else {
                  current = null;
               }

               currentDialog.setValue(current);
            } else {
               // The newer dialog stays, and the dismissed state leaves the chain under it: it doesn't come back.
               for (SearchDialogState above = (SearchDialogState)currentDialog.getValue(); above != null; above = above.getParentState()) {
                  if (above.getParentState() == current) {
                     above.setParentState(current.getParentState());
                  }
               }
            }

            // True is returned even when the state had already been marked dismissed.
            return true;
         }
      } else {
         return false;
      }
   }

   /** The phone-overuse usage dialog (OveruseSurveyTask): a dialog set up by the given action. */
   public static DialogHost showUsageDialog(DialogManager dialogHost, Object setup) {
      return showDialog(dialogHost, (Function1) setup);
   }

   public static DialogHost showDialog(final DialogManager $this$showDialog, final Function1 setup) {
      // The host gets a SettingsProxy around the manager's settings, is shown, and is returned so
      // the caller can keep using it.
      final DialogManagerImpl impl = (DialogManagerImpl)$this$showDialog;
      final SettingsProxy settings = new SettingsProxy(impl, impl.settings);
      final DialogHost host = new DialogHost(impl.context, settings, setup);
      impl.show(host, null);
      return host;
   }

   public static void setMessage(final DialogBuilder $this$setMessage, final CharSequence text, boolean isTitleSet, boolean showCancelButton, final int canceledOnTouch) {
      // Bit 2 clears the first flag and bit 4 the second; the text is always stored as given.
      if ((canceledOnTouch & 2) != 0x0) {
         isTitleSet = false;
      }
      if ((canceledOnTouch & 0x4) != 0x0) {
         showCancelButton = false;
      }
      // A non-null footerText means the message was already set, so a second call throws before
      // any field changes.
      final boolean needsCleanup = $this$setMessage.footerText == null;
      if (!needsCleanup) {
         throw new IllegalStateException("You already set the message; it cannot be set twice.".toString());
      }
      $this$setMessage.footerText = text;
      $this$setMessage.cancelable = isTitleSet;
      $this$setMessage.showCancel = showCancelButton;
   }

   public static void setupFeaturePreview(final SheetBuilder $this$setupFeaturePreview, final PreviewFeature previewFeature) {
      // The negative button is enabled before the purchase button is built.
      $this$setupFeaturePreview.negativeEnabled = true;
      final PurchaseOrigin direction = PurchaseOrigin.FEATURE_PREVIEW;
      // previewFeature must be a ProPurchaseManager; the button is created with false and the
      // FEATURE_PREVIEW origin.
      final PurchaseButtonData purchaseButton = ((ProPurchaseManager)previewFeature).createPurchaseButton(false, direction);
      final PurchaseClickAction clickAction = new PurchaseClickAction(purchaseButton, 0);
      // The purchase button supplies both labels, and clicks go through a PurchaseClickAction
      // built with 0.
      $this$setupFeaturePreview.addPositiveButton(purchaseButton.primaryText, purchaseButton.secondaryText, clickAction);
   }

   public static void setOnDismissed(final SheetBuilder $this$setOnDismissed, final Function2 callback) {
      // Any earlier listener is replaced.
      $this$setOnDismissed.listener = callback;
      $this$setOnDismissed.hasMessage = false;
   }

   public static void showMessageResource(DialogBuilder builder, int messageRes, boolean secondaryOption, int mask) {
      // The primary flag comes only from bit 2, not from an argument; e.g. mask 6 gives primary
      // true and secondary false.
      boolean primary = (mask & 2) != 0;
      boolean secondary = (mask & 4) != 0 ? false : secondaryOption;
      builder.setPositiveAction(primary, secondary, new MessageResourceAction(messageRes, null));
   }

   public static void showInfo(SheetBuilder builder, Object ref, String title, String subtitle, Function3 onClick, int mask) {
      String subtitleOrNull = (mask & 4) != 0 ? null : subtitle;
      Function3 clickHandler = (mask & 8) != 0 ? null : onClick;
      // Tiles shown this way always use type 3, unchecked and without a switch.
      showDialogImpl(builder, 3, ref, title, subtitleOrNull, clickHandler, null, false, false);
   }

   public static void setNegativeAction(final SheetBuilder $this$setNegativeAction, final Function2 callback) {
      // The callback is wrapped, and hasMessage is set to true, unlike setOnDismissed, which
      // stores the callback directly and clears the flag.
      $this$setNegativeAction.listener = new OnboardingViewLambda(9, callback);
      $this$setNegativeAction.hasMessage = true;
   }

   public static void showAnimationDialog(DialogBuilder builder, int animationRes, boolean secondaryOption, int mask) {
      boolean primary = (mask & 2) != 0;
      boolean secondary = (mask & 4) != 0 ? false : secondaryOption;
      // The mode is DEFAULT only when bit 8 is set; otherwise the binder gets null.
      AnimationMode mode = (mask & 8) != 0 ? AnimationMode.DEFAULT : null;
      builder.setContentView(R.layout.dialog_content_animation, new ContentAnimationBinder(animationRes, mode, primary, secondary));
   }

   public static void showConfirmDialog(DialogBuilder builder, ProBadgeTracker badgeTracker, PreviewFeature previewFeature, boolean enabled, boolean showPreview, BufferFlushContinuation flushContinuation, SettingsToggleContinuation toggleContinuation, int mask) {
      // Bit 8 clears showPreview and bit 16 drops the flush continuation; toggleContinuation is
      // always passed as given.
      if ((mask & 8) != 0) {
         showPreview = false;
      }

      BufferFlushContinuation flush = (mask & 16) != 0 ? null : flushContinuation;
      // The flag is set before the branch, so it holds whether or not the user has a subscription.
      builder.featurePreview = true;
      // Subscribers get enable and disable buttons; everyone else sees the feature preview and a
      // single toggle button.
      if (badgeTracker.hasSubscription()) {
         builder.addEnableDisableButtons(enabled, flush, toggleContinuation);
      } else {
         builder.showFeaturePreview(previewFeature, showPreview);
         ToggleAction toggleAction = new ToggleAction(enabled, toggleContinuation, flush, null, 2);
         CharSequence buttonText;
         // An enabled feature gets the disable label, and a disabled one gets the keep-disabled
         // label.
         if (enabled) {
            buttonText = builder.resolveString(R.string.button_disable);
         } else {
            buttonText = builder.resolveString(R.string.button_keep_disabled);
         }

         // Mask 2 keeps the text and callback and passes true as setButton's second argument.
         setPositiveButton(builder, buttonText, toggleAction, 2);
      }
   }

   public static void showTextInputDialog(final DialogBuilder $this$showTextInputDialog, final String title, final String specificity, final String hint, final Drawable iconProvider, int text, final boolean onTextChanged, final CharSequence onDismiss, final ActionDispatcher callback, final Function3 positiveButton, final Function3 negativeButton, final int mask) {
      // Bit 8 is not consulted, so iconProvider is controlled by bit 0x10 alone.
      final String titleOrNull = (mask & 0x1) != 0x0 ? null : title;
      final String specificityOrNull = (mask & 0x2) != 0x0 ? null : specificity;
      final String hintOrNull = (mask & 0x4) != 0x0 ? null : hint;
      final Drawable icon = (mask & 0x10) != 0x0 ? null : iconProvider;
      // Bit 0x20 replaces the input type with 1, which has class bits set and so passes the check
      // below.
      if ((mask & 0x20) != 0x0) {
         text = 1;
      }
      final boolean textChanged = (mask & 0x40) != 0x0 ? false : onTextChanged;
      CharSequence buttonText;
      // Bit 0x80 replaces the given label with the okay string resource.
      if ((mask & 0x80) != 0x0) {
         buttonText = $this$showTextInputDialog.resolveString(R.string.button_okay);
      } else {
         buttonText = onDismiss;
      }
      final ActionDispatcher dispatcher = (mask & 0x100) != 0x0 ? null : callback;
      Function3 positive;
      if ((mask & 0x200) != 0x0) {
         positive = null;
      } else {
         positive = positiveButton;
      }
      final Function3 negative = (mask & 0x400) != 0x0 ? null : negativeButton;
      // The low four bits are the input-type class (Android's InputType.TYPE_MASK_CLASS); e.g. 1
      // passes, but a bare flag such as 0x2000 has none of them and throws.
      if (!((text & 0xF) != 0x0)) {
         throw new IllegalArgumentException("You need to set the class of the input type, e.g. InputType.TYPE_CLASS_TEXT".toString());
      }
      // The submit button (LauncherActionContinuation 2) closes the dialog only when its input is accepted.
      $this$showTextInputDialog.autoDismiss = false;
      $this$showTextInputDialog.setContentView(R.layout.dialog_content_text_input, new EditTextAttacher(text, negative, dispatcher, positive, titleOrNull, specificityOrNull, hintOrNull, null, icon, textChanged));
      // Without a label no submit button is added, which happens only when onDismiss is null and
      // bit 0x80 is clear.
      if (buttonText != null) {
         $this$showTextInputDialog.setButton(buttonText, false, new LauncherActionContinuation(positive, null, 2));
      }
   }

   public static void showSimpleDialog(SheetBuilder builder, Object ref, CharSequence title, CharSequence subtitle, Function3 onClick, Function2 tileCallback, boolean checked, boolean showSwitch, int mask) {
      CharSequence subtitleOrNull = (mask & 4) != 0 ? null : subtitle;
      Function3 clickHandler = (mask & 8) != 0 ? null : onClick;
      Function2 callback = (mask & 16) != 0 ? null : tileCallback;
      boolean isChecked = (mask & 32) != 0 ? false : checked;
      boolean withSwitch = (mask & 64) != 0 ? false : showSwitch;
      // Tiles shown this way always use type 2.
      showDialogImpl(builder, 2, ref, title, subtitleOrNull, clickHandler, callback, isChecked, withSwitch);
   }

   public static void showItemsDialog(SheetBuilder builder, Object ref, CharSequence title, CharSequence subtitle, Function3 onClick, Function1 actionChecked, boolean showSwitch, int mask) {
      OnboardingViewLambda listener = null;
      CharSequence subtitleOrNull = (mask & 4) != 0 ? null : subtitle;
      Function3 clickHandler = (mask & 8) != 0 ? null : onClick;
      Function1 checkedAction;
      if ((mask & 16) != 0) {
         checkedAction = null;
      } else {
         checkedAction = actionChecked;
      }

      // The checked flag comes only from bit 32; there is no checked argument.
      boolean isChecked = (mask & 32) != 0;
      boolean withSwitch = (mask & 64) != 0 ? false : showSwitch;
      // No listener is created when there is no checked action, so the tile then receives null.
      if (checkedAction != null) {
         listener = new OnboardingViewLambda(8, checkedAction);
      }

      // Type 4 is used, with false in the seventh addTile slot and the bit-32 flag in the eighth.
      builder.addTile(4, ref, title, subtitleOrNull, clickHandler, listener, false, isChecked, withSwitch);
   }

   // moves the WorkManager database files into the no-backup directory
   public static final void migrateWorkDatabase(final Context context) {
      // The same file name is used as the old database path and, inside the no-backup directory,
      // as the new one.
      final File databasePath = context.getDatabasePath("androidx.work.workdb");
      final int sdkInt = Build.VERSION.SDK_INT;
      // Nothing happens below API 23 or when no database exists at the old path.
      if (sdkInt >= 23 && databasePath.exists()) {
         Logger.get();
         String[] suffixes = WorkDatabaseNames.SUFFIXES;
         Map migrationPaths;
         if (sdkInt >= 23) {
            final File previousDatabase = context.getDatabasePath("androidx.work.workdb");
            File targetDatabase;
            if (sdkInt < 23) {
               targetDatabase = context.getDatabasePath("androidx.work.workdb");
            } else {
               // On API 23 and later the target lives in getNoBackupFilesDir.
               targetDatabase = new File(context.getNoBackupFilesDir(), "androidx.work.workdb");
            }
            final String[] databaseSuffixes = WorkDatabaseNames.SUFFIXES;
            // The map's initial capacity is at least 16.
            final int capacity = ResultHelper.getCapacity(databaseSuffixes.length);
            int capacity2;
            if (capacity < 16) {
               capacity2 = 16;
            }
            else {
               capacity2 = capacity;
            }
            final Map<File, File> linkedHashMap = new LinkedHashMap<>(capacity2);
            // Each suffix is added to both paths, so companion files move next to the main file
            // under the same names.
            for (final String str : databaseSuffixes) {
               linkedHashMap.put(new File(previousDatabase.getPath() + str), new File(targetDatabase.getPath() + str));
            }
            if (linkedHashMap.isEmpty()) {
               migrationPaths = Collections.singletonMap(previousDatabase, targetDatabase);
            }
            else {
               // The main database file is added last, after every suffixed pair.
               final LinkedHashMap<File, File> linkedHashMap2 = new LinkedHashMap<>(linkedHashMap);
               linkedHashMap2.put(previousDatabase, targetDatabase);
               migrationPaths = linkedHashMap2;
            }
         } else {
            migrationPaths = Collections.emptyMap();
         }
         for (final Map.Entry entry : (Set<Map.Entry>) migrationPaths.entrySet()) {
            final File key = (File)entry.getKey();
            final File target = (File)entry.getValue();
            // Source files that don't exist are skipped.
            if (key.exists()) {
               if (target.exists()) {
                  Logger.get();
                  String[] overwriteSuffixes = WorkDatabaseNames.SUFFIXES;
                  target.toString();
               }
               // A failed rename leaves the source in place; nothing is thrown and the loop goes
               // on to the next entry.
               if (key.renameTo(target)) {
                  key.toString();
                  target.toString();
               }
               else {
                  key.toString();
                  target.toString();
               }
               Logger.get();
               String[] migratedSuffixes = WorkDatabaseNames.SUFFIXES;
            }
         }
      }
   }

   public static void showEditDialog(final SheetBuilder $this$showEditDialog, final Object ref, final CharSequence titleRes, final CharSequence iconProvider, final Function3 onDismiss, final Function2 onAction, final boolean isChecked, final boolean limited, final int hasMessage) {
      // Bits 4, 8, 0x10 and 0x40 reset the optional arguments; isChecked is always passed as
      // given.
      $this$showEditDialog.addTileWithMode(ref, titleRes, (hasMessage & 0x4) != 0x0 ? null : iconProvider,
            (hasMessage & 0x8) != 0x0 ? null : onDismiss, (hasMessage & 0x10) != 0x0 ? null : onAction, isChecked,
            (hasMessage & 0x40) != 0x0 ? false : limited);
   }

   public static void showDialogImpl(final SheetBuilder $this$showDialogImpl, final int type, final Object designation, final CharSequence titleRes, final CharSequence iconProvider, final Function3 actionListener, final Function2 eventListener, final boolean isChecked, final boolean showSwitch) {
      // This path always passes true in the eighth addTile slot, after isChecked.
      $this$showDialogImpl.addTile(type, designation, titleRes, iconProvider, actionListener, eventListener, isChecked, true, showSwitch);
   }

   public static void setPositiveButton(DialogBuilder builder, CharSequence text, DialogCallback callback, int mask) {
      // Example: mask 2 keeps text and callback and passes true as the second argument; mask 5
      // clears both text and callback.
      builder.setButton((mask & 1) != 0 ? null : text, (mask & 2) != 0, (mask & 4) != 0 ? null : callback);
   }

   // The 8-argument form (ScoreWidgetFunction's score dialog) has configureDialog's shape and mask (CallbackFunction's OK button): the same call.
   public static void setPositiveButton(DialogBuilder builder, CharSequence text, CharSequence buttonText, boolean titleSet, boolean canceledOnTouch, boolean enabled, DialogCallback negativeCallback, int mask) {
      configureDialog(builder, text, buttonText, titleSet, canceledOnTouch, enabled, negativeCallback, mask);
   }

   /**
    * Shows an already built state directly, with no host or settings proxy around it.
    */
   public static void presentDialog(final DialogManager $this$show, final SearchDialogState state) {
      ((DialogManagerImpl)$this$show).show(state, null);
   }

   public static Enum getSelectedOption(final DialogManager dialogManager, final Function1 create, final Continuation completion) {
      // The first argument to selectOption is always null, and its result is returned as an Enum.
      return ((DialogManagerImpl)dialogManager).selectOption(null, create, completion);
   }

   // Hands a UiEvent to the relay's channel without waiting (the channel is unlimited).
   public static void send(final kotlinx.coroutines.channels.Channel channel, final Object event) {
      // The boolean that offer returns is discarded.
      channel.offer(event);
   }

   // Starts a task's suspend block in the runner's scope.
   public static void runIn(final kotlinx.coroutines.CoroutineScope scope, final kotlin.jvm.functions.Function2 task) {
      CoroutineUtils.launch(scope, null, task, 1);
   }

   /** showDialog from a plain Context (ScreenHost.requestRefresh): the DialogManager is looked up from the registry. */
   public static DialogHost showDialog(Context context, Function1 setup) {
      // The DialogManager is resolved from the Koin root scope by class key, with no qualifier or
      // parameters.
      return showDialog((DialogManager) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null), setup);
   }

   /** addCallback given an ActionDispatcher (LayoutItem.performAction): registers on the ListenerRegistry it captured. */
   public static void addCallback(final ActionDispatcher dispatcher, final PackageInfoBase observer) {
      // The dispatcher's captured value must be a ListenerRegistry, or the cast throws
      // ClassCastException.
      addCallback((ListenerRegistry) dispatcher.getCaptured(), observer);
   }

   /** The sheet's close listener (picked rows; SettingsActionHandler's icon sheet): SheetBuilder's listener. */
   public static void setLoadAction(final SheetBuilder builder, final Function2 listener) {
      // Unlike setOnDismissed and setNegativeAction, this leaves hasMessage unchanged.
      builder.listener = listener;
   }
}
