/*
 * Outcome that always reports success and never failure; asSuccess returns this same instance and
 * toString keeps the inherited text.
 */
package app.launcher;

public final class TrueResult extends OutcomeBase implements Outcome {

   @Override
   public final boolean isFailure() {
      return false;
   }

   @Override
   public final boolean isSuccess() {
      return true;
   }

   @Override
   public final TrueResult asSuccess() {
      return this;
   }

   @Override
   public final String toString() {
      return super.toString();
   }
}
