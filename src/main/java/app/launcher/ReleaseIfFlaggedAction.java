/*
 * A no-argument callback that releases its FlagHolder only if it was built with the flag set, and
 * always returns Unit.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReleaseIfFlaggedAction extends NumberedBase implements Function0 {

    public final Object rel;
    public final boolean v;

    public ReleaseIfFlaggedAction(FlagHolder releaseHolder, boolean onCancellation) {
        super(0);
        this.v = onCancellation;
        this.rel = releaseHolder;
    }

    @Override
    public final Object invoke() {
        if (this.v) {
            FlagHolder.release((FlagHolder) this.rel);
        }
        return Unit.INSTANCE;
    }
}
