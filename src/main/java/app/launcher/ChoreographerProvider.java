package app.launcher;

import android.view.Choreographer;

public final class ChoreographerProvider extends AbstractFunction implements CancelListener {
   /**
    * A shared instance. createInstance keeps no state of its own.
    */
   public static final ChoreographerProvider INSTANCE = new ChoreographerProvider();

   public ChoreographerProvider() {
      super(0);
   }

   @Override
   public final Object createInstance() {
      return Choreographer.getInstance();
   }
}
