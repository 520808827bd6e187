package app.launcher;

public final class SuspendContinuation extends ContinuationBase {
    public int state;
    public Object tag;
    public String text;
    public Object result;
    public final ModelProvider owner;

    public SuspendContinuation(ModelProvider modelProvider, Resumable resumable) {
        super(resumable);
        this.owner = modelProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call, so load can tell it apart from a
        // first entry.
        this.state |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
