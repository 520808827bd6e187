/*
 * Adapts an androidx Consumer to a one-argument function: each invocation casts the value to
 * WindowLayoutInfo, passes it to the consumer and returns Unit.
 */
package app.launcher;

import androidx.core.util.Consumer;
import androidx.window.extensions.layout.WindowLayoutInfo;

import kotlin.Unit;

public final class WindowLayoutConsumer extends NumberedBase implements Function1 {
   public final Consumer consumer;

   public WindowLayoutConsumer(Consumer consumer) {
      super(1);
      this.consumer = consumer;
   }

   @Override
   public final Object invoke(Object value) {
      WindowLayoutInfo info = (WindowLayoutInfo)value;
      this.consumer.accept(info);
      return Unit.INSTANCE;
   }
}
