package app.launcher;

import app.launcher.BxNi1ZQBSI5Eh4KUWDsnIJYnUG;
import app.launcher.QnH96rYkfKjoO4sA;
import app.launcher.lPvflJ7MHAzn;
import app.launcher.qkpPSO6G5JQFsfrxEL69j2ua4jv8W;
import app.launcher.whydBazhf1UpFW7kRkAX;

/**
 * Callback that turns a one-shot result into a boolean resumption.
 */
public final class ZeroStateHandler implements qkpPSO6G5JQFsfrxEL69j2ua4jv8W {
    public final lPvflJ7MHAzn $continuation;

    public ZeroStateHandler(QnH96rYkfKjoO4sA continuation) {
        this.$continuation = continuation;
    }

    @Override
    public final void n34rUNfD1yFOyiDeIGd8fx(whydBazhf1UpFW7kRkAX result) {
        int i = BxNi1ZQBSI5Eh4KUWDsnIJYnUG.UKGuIMMaA9G03;
        // The continuation resumes with true only when the result's code is zero; any other code
        // yields false.
        this.$continuation.qzAJ3xNSJXyrqaWS8(Boolean.valueOf(result.gpjLeEWL9MOq2YMliWb9hZCMZp() == 0));
    }
}
