package app.launcher;

import android.content.pm.LauncherActivityInfo;
import android.graphics.Bitmap;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that looks up an icon for a shortcut item's activity. It yields null when the
 * activity or the icon is not found.
 */
public final class LauncherIconLoader extends SuspendLambda implements Function2 {
   public final ContinuationOwner options;
   public final IconPackSettings2 context;
   public final AppShortcutItem2 iconKey;

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Every invoke runs on a fresh copy from create, so runs share no state.
      return ((LauncherIconLoader)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(UnitResult.UNIT);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      // A failed resumption is rethrown here before any lookup happens.
      ResultHelper.throwOnFailure($result);
      IconStore store = this.context.dialogManager;
      UserShortcutRef shortcutRef = this.iconKey.itemSource;
      LauncherActivityInfo info = ((AccountAccessor)store).getActivityInfo(shortcutRef);
      BitmapIcon result = null;
      if (info != null) {
         IconCache cache = (IconCache)this.context.lifecycleScope;
         IconPack iconPack = (IconPack)this.options.value;
         IconResult iconResult = cache.getLauncherIconInfo(info, iconPack, null, true);
         if (iconResult != null) {
            // The payload must be a Bitmap, or this cast throws.
            result = new BitmapIcon((Bitmap)iconResult.payload);
         }
      }

      return result;
   }

   public LauncherIconLoader(
            IconPackSettings2 context,
            AppShortcutItem2 iconKey,
            ContinuationOwner options,
            Continuation completion
                                       ) {
      super(2, completion);
      this.context = context;
      this.iconKey = iconKey;
      this.options = options;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new LauncherIconLoader(this.context, this.iconKey, this.options, completion);
   }
}
