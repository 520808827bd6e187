/*
 * Evaluates a named oscillating curve for a view. A CurveFit gives amplitude, frequency and offset
 * at a position, and the track adds up a wave phase across calls using the time stamp of the
 * previous call. The phase is kept in mLastCycle and also written into a per-view, per-name float
 * array in the shared cache map, so a fresh track can restore it through getFloatValue. mContinue
 * reports whether the value is still changing, and subclasses decide through isUpdateNeeded when
 * to recompute.
 */
package app.launcher;

import android.view.View;

import androidx.constraintlayout.core.motion.utils.CurveFit;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;

public abstract class KeyframeTrack {
   public String mName;
   public CurveFit mCurveFit;
   public long mLastTime;
   public final float[] mCache;
   public boolean mContinue;
   public float mLastCycle;

   public KeyframeTrack() {
      float[][] table = (float[][]) Array.newInstance(float.class, 10, 3);
      mCache = new float[3];
      mContinue = false;
      mLastCycle = Float.NaN;
   }

   public final String getName() {
      DecimalFormat format = new DecimalFormat("##.##");
      return this.mName;
   }

   /**
    * Evaluates the oscillation at {@code pos}: advances the cycle phase by the time elapsed since
    * the last call, stores the phase in {@code cache} for the view and returns the wave value.
    */
   public final float calcValue(float pos, long time, View view, WrappedDelegate cache) {
      CurveFit curveFit = this.mCurveFit;
      float[] values = mCache;
      curveFit.getPos(pos, values);
      float frequency = values[1];
      // Frequency is reduced to its sign, so a zero frequency can be detected exactly.
      int sign = frequency > 0.0F ? 1 : frequency == 0.0F ? 0 : -1;
      // With zero frequency the offset is returned as is, and neither the phase nor mLastTime
      // moves.
      if (sign == 0) {
         mContinue = false;
         return values[2];
      }
      // Only while mLastCycle is NaN is the phase seeded from the cache for this view and name; if
      // the cache also gives NaN it starts at 0.
      if (Float.isNaN(mLastCycle) && Float.isNaN(mLastCycle = cache.getFloatValue(view, this.mName))) {
         mLastCycle = 0.0F;
      }
      // time is in nanoseconds
      float cycle = (float) (((time - this.mLastTime) * 1e-09 * frequency + mLastCycle) % 1.0);
      mLastCycle = cycle;
      String name = this.mName;
      // The cache map is keyed by view, and each value maps a track name to a float array whose
      // first slot holds the phase.
      HashMap map = (HashMap) cache.map;
      if (!map.containsKey(view)) {
         HashMap viewValues = new HashMap<>();
         viewValues.put(name, new float[]{cycle});
         map.put(view, viewValues);
      } else {
         HashMap viewValues = (HashMap) map.get(view);
         if (viewValues == null) {
            viewValues = new HashMap<>();
         }
         if (!viewValues.containsKey(name)) {
            viewValues.put(name, new float[]{cycle});
            map.put(view, viewValues);
         } else {
            float[] stored = (float[]) viewValues.get(name);
            if (stored == null) {
               stored = new float[0];
            }
            // A stored array that is empty is grown to length 1 so slot 0 can take the phase.
            if (stored.length <= 0) {
               stored = Arrays.copyOf(stored, 1);
            }
            stored[0] = cycle;
            viewValues.put(name, stored);
         }
      }
      this.mLastTime = time;
      float amplitude = values[0];
      float value = (float) Math.sin(mLastCycle * 6.2831855F) * amplitude + values[2];
      // Execution gets here only with a non-zero sign, so mContinue always ends up true on this
      // path.
      mContinue = amplitude != 0.0F || sign != 0;
      return value;
   }

   public abstract boolean isUpdateNeeded(float pos, long time, View view, WrappedDelegate cache);

   /**
    * The curve type is not used; only the track name goes into the message on standard error.
    */
   public void reportEmpty(int curveType) {
      PrintStream err = System.err;
      StringBuilder message = new StringBuilder();
      message.append("Error no points added to ");
      message.append(this.mName);
      err.println(message.toString());
   }

   @Override
   public final String toString() {
      return getName();
   }
}
