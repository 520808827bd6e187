/*
 * Coroutine body that resolves one launcher icon. It looks up the activity info for a component
 * key and asks the icon renderer for that activity's icon using the selected icon pack. It then
 * wraps the resulting bitmap in a drawable, and yields null when either lookup finds nothing. The
 * icon pack is read from a shared ObjectRef when the body runs, not when it is built.
 */
package app.launcher;

import android.content.pm.LauncherActivityInfo;
import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class LauncherIconLoader extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Ref.ObjectRef options;
   public final IconPackSettings2 context;
   public final IconPackInfo iconKey;

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Each call builds a fresh instance through create and runs it with Unit as the starting
      // result.
      return ((LauncherIconLoader)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      ResultHelper.throwOnFailure($result);
      IconStore store = this.context.dialogManager;
      ComponentKey shortcutRef = this.iconKey.itemSource;
      LauncherActivityInfo info = ((AccountAccessor)store).getActivityInfo(shortcutRef);
      BitmapHolderDrawable result = null;
      if (info != null) {
         IconRendererImpl cache = this.context.lifecycleScope;
         // Read at run time, so a pack stored into the ref after construction is the one used.
         IconPack iconPack = (IconPack)this.options.element;
         IconBytes iconResult = cache.getLauncherIconInfo(info, iconPack, null, true);
         if (iconResult != null) {
            result = new BitmapHolderDrawable((Bitmap)iconResult.payload);
         }
      }

      return result;
   }

   public LauncherIconLoader(
            IconPackSettings2 context,
            IconPackInfo iconKey,
            Ref.ObjectRef options,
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
