/*
 * Coroutine body that loads a drawable for a key and turns it into bitmap info using the tracker's
 * icon renderer spec. invoke builds a fresh copy through create, carrying over the same loader,
 * key and tracker, and runs its body once with Unit.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadIconCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DrawableLoader loader;
   public final ChangeListener key;
   public final AnalyticsTracker tracker;

   public LoadIconCoroutine(DrawableLoader loader, ChangeListener key, AnalyticsTracker tracker, Continuation completion) {
      super(2, completion);
      this.loader = loader;
      this.key = key;
      this.tracker = tracker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed earlier result is rethrown before any loading starts.
      ResultKt.throwOnFailure(result);
      Drawable drawable = this.loader.load(this.key);
      // A null drawable yields null instead of bitmap info. The tracker must be a HostImpl whose
      // spec is an IconRendererImpl.
      return drawable == null ? null : ((IconRendererImpl) ((HostImpl) this.tracker).getOrCreateSpec()).createBitmapInfo(drawable, null, false);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation) (new LoadIconCoroutine(this.loader, this.key, this.tracker, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((LoadIconCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }
}
