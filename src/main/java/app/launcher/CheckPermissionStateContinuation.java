package app.launcher;

public final class CheckPermissionStateContinuation extends u3qWqOlmb3rAbv {
    public final PermissionChecker owner;
    public Object result;
    public int label;

    public CheckPermissionStateContinuation(PermissionChecker owner, lPvflJ7MHAzn completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object v4G6nmh8UyjF(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.checkPermissionState(null, this);
    }
}
