package app.launcher;

import kotlin.Function;

/**
 * A function taking four arguments.
 */
public interface SuspendFunction4 extends Function {
   /**
    * All four arguments and the result are untyped, so callers must cast.
    */
   Object invoke(Object p1, Object p2, Object p3, Object p4);
}
