package app.launcher;

public abstract class SimpleNameDelegate extends BoundPropertyRef implements CancelListener
{
    public SimpleNameDelegate(Object obj)
    {
        // Binds the reference to ClassNames.getClassSimpleName, taking one Object argument and
        // returning its simple class name.
        super(obj, ClassNames.class, "classSimpleName",
                "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;", 1);
    }

    @Override
    public final Object getSimpleName2()
    {
        // The simple name comes from the receiver's runtime class, not from any declared type.
        return ((CallableRef) this).receiver.getClass().getSimpleName();
    }

    // Only requires the shared instance to be present; the reference describes itself
    @Override
    public final CallableDescriptor unwrap()
    {
        ClassRefs.instance.getClass();
        return this;
    }
}
