package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The "resize.W.H" command's coroutine: after the handler set the preview width, stores the height in the
 * size preview and restarts the activity so icons are rendered again at the new size.
 */
public final class ResizeTask extends DebugCommandTask {
    public final IconRendererImpl iconRenderer;
    public final int height;

    public ResizeTask(SecretCommandHandler handler, IconRendererImpl iconRenderer, int height, Continuation completion) {
        super(handler, completion);
        this.iconRenderer = iconRenderer;
        this.height = height;
    }

    @Override
    protected DebugCommandTask copy(Continuation completion) {
        return new ResizeTask(this.handler, this.iconRenderer, this.height, completion);
    }

    @Override
    protected Object runStep() {
        SizePreviewImpl preview = (SizePreviewImpl) this.handler.getKoin().scopeRegistry.rootScope.get(null, ClassKey.of(SizePreview.class), null);
        preview.setHeight(this.height);
        this.handler.activity.restartActivity();
        return Unit.INSTANCE;
    }
}
