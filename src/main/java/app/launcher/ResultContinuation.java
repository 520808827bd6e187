package app.launcher;

import app.launcher.lPvflJ7MHAzn;
import app.launcher.u3qWqOlmb3rAbv;

public final class ResultContinuation extends u3qWqOlmb3rAbv {
    public Object L$0;
    public Object result;
    public int label;

    public final EventTracker this$0;

    public ResultContinuation(EventTracker eventTracker, lPvflJ7MHAzn continuation) {
        super(continuation);
        this.this$0 = eventTracker;
    }

    @Override
    public final Object v4G6nmh8UyjF(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption so track reads the saved state instead
        // of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.track(this);
    }
}
