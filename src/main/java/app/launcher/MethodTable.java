/*
 * Immutable holder for three reflected Method handles, named load, icon and fallback, fixed once
 * at construction.
 */
package app.launcher;

import java.lang.reflect.Method;

public final class MethodTable {
   public final Method fallbackMethod;
   public final Method iconMethod;
   public final Method loadMethod;

   public MethodTable(Method loadMethod, Method iconMethod, Method fallbackMethod) {
      this.loadMethod = loadMethod;
      this.iconMethod = iconMethod;
      this.fallbackMethod = fallbackMethod;
   }
}
