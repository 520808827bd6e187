/*
 * Static helpers for Lottie key-path matching, floor modulo on truncated floats, point addition
 * and clamping.
 */
package app.launcher;

import android.graphics.PointF;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;

public abstract class GeometryUtils {
   public static final PointF ORIGIN = new PointF();

   public static void addMatchingPath(KeyPath matcher, int depth, ArrayList list, KeyPath base, KeyPathElementContent node) {
      // A node is added only when the matcher fully resolves its name at this depth; the base path
      // is extended by that name and then resolved to the node.
      if (matcher.fullyResolvesTo(node.getName(), depth)) {
         String name = node.getName();
         KeyPath copy = base.addKey(name);
         KeyPath result = copy.resolve(node);
         list.add(result);
      }
   }

   public static int floorMod(float a, float b) {
      // Fractional parts are dropped first, and a b that truncates to 0 makes the division throw
      // ArithmeticException.
      int i = (int) a;
      int j = (int) b;
      int q = i / j;
      int s = (i ^ j) >= 0 ? 1 : 0;
      int m = i % j;
      // Java division truncates toward zero, so with opposite signs and a remainder the quotient
      // is stepped down to give floor division: floorMod(-7, 3) gives q = -2, then -3, and returns
      // -7 - 3 * -3 = 2.
      if (s == 0 && m != 0) {
         q--;
      }

      return i - j * q;
   }

   public static PointF add(PointF a, PointF b) {
      return new PointF(a.x + b.x, a.y + b.y);
   }

   public static float clamp(float value, float min, float max) {
      // When min is greater than max, min is returned.
      return Math.max(min, Math.min(max, value));
   }
}
