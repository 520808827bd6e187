/*
 * Immutable snapshot of an animation state: a mode code, X and Y velocities, whether it is
 * animating, and a start time with a duration.
 */
package app.launcher;

public final class PrecipitationPeriod {
   public final int mode;
   public final float velocityX;
   public final float velocityY;
   public final boolean isAnimating;
   public final long startTime;
   public final long duration;

   public PrecipitationPeriod(int mode, float velocityX, float velocityY, boolean isAnimating, long startTime, long duration) {
      this.mode = mode;
      this.velocityX = velocityX;
      this.velocityY = velocityY;
      this.isAnimating = isAnimating;
      this.startTime = startTime;
      this.duration = duration;
   }
}
