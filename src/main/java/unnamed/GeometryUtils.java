/*
 * Small static helpers for point, number and Lottie key-path work: adding two points into a new
 * PointF, clamping a float, taking an integer floor modulo, and adding a resolved key path to a
 * result list when a content element matches.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.KeyPath;

import java.util.ArrayList;

public final class GeometryUtils {

   public static PointF zeroPoint = new PointF();

   public static PointF addPoints(PointF first, PointF second) {
      return new PointF(first.x + second.x, first.y + second.y);
   }

   public static float clamp(float value, float min, float max) {
      return Math.max(min, Math.min(max, value));
   }

   /**
    * Both arguments are truncated to int first. When the signs differ, the quotient is rounded
    * toward negative infinity, so the result takes the divisor's sign: (-7, 3) gives quotient -3
    * and result 2. A divisor that truncates to 0 throws ArithmeticException.
    */
   public static int floorMod(float dividend, float divisor) {
      int x = (int)dividend;
      int y = (int)divisor;
      int quotient = x / y;
      boolean sameSign;
      if ((x ^ y) >= 0) {
         sameSign = true;
      } else {
         sameSign = false;
      }

      if (!sameSign && x % y != 0) {
         --quotient;
      }

      int product = y * quotient;
      return x - product;
   }

   /**
    * Content is added only when its name fully resolves at this depth, as the current path
    * extended by that name and resolved to the content.
    */
   public static void addMatchingPath(KeyPath path, int depth, ArrayList results, KeyPath currentPath, KeyPathElementContent content) {
      if (path.fullyResolvesTo(content.getName(), depth)) {
         String name = content.getName();
         KeyPath extended = currentPath.addKey(name);
         KeyPath resolved = extended.resolve(content);
         results.add(resolved);
      }
   }
}
