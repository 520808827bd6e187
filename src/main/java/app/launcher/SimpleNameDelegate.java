/*
 * Kotlin property reference bound to an object that yields that object's simple class name,
 * described as the classSimpleName property of the coroutines debug helpers.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.reflect.KCallable;
import kotlinx.coroutines.DebugStringsKt;

public abstract class SimpleNameDelegate extends PropertyReference0Impl implements Function0
{
    public SimpleNameDelegate(Object obj)
    {
        super(obj, DebugStringsKt.class, "classSimpleName",
                "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final Object get()
    {
        // Uses the receiver's runtime class, so a subclass reports its own name rather than the
        // declared type's.
        return this.receiver.getClass().getSimpleName();
    }

    // Only requires the shared instance to be present; the reference describes itself
    @Override
    public final KCallable computeReflected()
    {
        ClassKey.INSTANCE.getClass();
        return this;
    }
}
