package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The "resizex.N[.l]" command's coroutine: sets the size preview's width to N dp (with "l": its height instead)
 * and restarts the activity so the new size shows.
 */
public final class ResizeXTask extends DebugCommandTask {
    public final boolean isPortrait;
    public final int dimension;

    public ResizeXTask(SecretCommandHandler handler, boolean isPortrait, int dimension, Continuation completion) {
        super(handler, completion);
        this.isPortrait = isPortrait;
        this.dimension = dimension;
    }

    @Override
    protected DebugCommandTask copy(Continuation completion) {
        return new ResizeXTask(this.handler, this.isPortrait, this.dimension, completion);
    }

    @Override
    protected Object runStep() {
        SizePreviewImpl preview = (SizePreviewImpl) this.handler.getKoin().scopeRegistry.rootScope.get(null, ClassKey.of(SizePreview.class), null);
        if (this.isPortrait) {
            preview.setHeight(this.dimension);
        } else {
            preview.setSize(this.dimension);
        }
        this.handler.activity.restartActivity();
        return Unit.INSTANCE;
    }
}
