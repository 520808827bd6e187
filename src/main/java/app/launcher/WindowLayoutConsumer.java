package app.launcher;

import androidx.window.extensions.layout.WindowLayoutInfo;

/**
 * Adapts a one-argument function call into a LayoutSink accept call.
 */
public final class WindowLayoutConsumer extends NumberedBase implements Function1 {
   public final LayoutSink consumer;

   public WindowLayoutConsumer(LayoutSink consumer) {
      super(1);
      this.consumer = consumer;
   }

   @Override
   public final Object invoke(Object value) {
      // The argument must be a WindowLayoutInfo, or the cast throws.
      WindowLayoutInfo info = (WindowLayoutInfo)value;
      this.consumer.accept(info);
      return UnitResult.INSTANCE;
   }
}
