package app.launcher;

import android.graphics.PointF;

import java.util.ArrayList;

public abstract class GeometryUtils {
   public static final PointF ORIGIN = new PointF();

   public static void addMatchingPath(ContentPath matcher, int depth, ArrayList list, ContentPath base, PathElement node) {
      // Two copies are made so that neither the base path nor the intermediate copy gets the
      // resolved element.
      if (matcher.matches(depth, node.getName())) {
         String name = node.getName();
         ContentPath copy = new ContentPath(base);
         copy.keys.add(name);
         ContentPath result = new ContentPath(copy);
         result.resolvedElement = node;
         list.add(result);
      }
   }

   /**
    * Both arguments are truncated to int first, and b truncating to 0 throws ArithmeticException.
    * The result takes the divisor's sign: floorMod(-7, 3) gives q = -3, so -7 - 3 * -3 = 2.
    */
   public static int floorMod(float a, float b) {
      int i = (int) a;
      int j = (int) b;
      int q = i / j;
      int s = (i ^ j) >= 0 ? 1 : 0;
      int m = i % j;
      if (s == 0 && m != 0) {
         q--;
      }

      return i - j * q;
   }

   public static PointF add(PointF a, PointF b) {
      return new PointF(a.x + b.x, a.y + b.y);
   }

   public static float clamp(float value, float min, float max) {
      return Math.max(min, Math.min(max, value));
   }
}
