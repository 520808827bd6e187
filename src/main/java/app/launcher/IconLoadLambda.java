/*
 * Coroutine body that builds an icon from a PackageInfoBase for a Context. When createIcon returns
 * null it substitutes a ColorDrawable of color 0, which is fully transparent, so callers never
 * receive null. invoke makes a fresh instance with create and runs invokeSuspend on it. The body
 * has no suspension point, so it completes in one step.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import launcher.PackageInfoBase;

public final class IconLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final PackageInfoBase loader;
   public final Context context;

   public IconLoadLambda(PackageInfoBase loader, Context context, Continuation completion) {
      super(2, completion);
      this.loader = loader;
      this.context = context;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((IconLoadLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows before any work if the resume value carries a failure.
      ResultHelper.throwOnFailure(result);
      Drawable icon = this.loader.createIcon(this.context);
      Drawable d = icon;
      if (icon == null) {
         d = new ColorDrawable(0);
      }

      return d;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new IconLoadLambda(this.loader, this.context, completion);
   }
}
