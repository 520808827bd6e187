package app.launcher;

import android.view.Choreographer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChoreographerProvider extends Lambda implements Function0 {
   /**
    * A shared instance. invoke keeps no state of its own.
    */
   public static final ChoreographerProvider INSTANCE = new ChoreographerProvider();

   public ChoreographerProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return Choreographer.getInstance();
   }
}
