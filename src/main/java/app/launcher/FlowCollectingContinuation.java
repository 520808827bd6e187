package app.launcher;

import app.launcher.lPvflJ7MHAzn;
import app.launcher.u3qWqOlmb3rAbv;

/**
 * Holds the suspended state of one collect call across resumptions.
 */
public final class FlowCollectingContinuation extends u3qWqOlmb3rAbv {
    public final ModelProvider $flow;
    public Object input;
    public AccountInfo collector;
    public int label;
    public Object result;

    public FlowCollectingContinuation(ModelProvider flow, lPvflJ7MHAzn continuation) {
        super(continuation);
        this.$flow = flow;
    }

    @Override
    public final Object v4G6nmh8UyjF(Object obj) {
        this.input = obj;
        // The sign bit tells collect this is a resumed call that must continue from the saved
        // label.
        this.label |= Integer.MIN_VALUE;
        return this.$flow.collect(null, null, this);
    }
}
