package app.launcher;

import kotlin.coroutines.Continuation;

/**
 * The "iconpackinfo" command: lists the icon pack entries that point to no drawable.
 */
public final class IconPackInfoTask extends DebugCommandTask {
    public IconPackInfoTask(SecretCommandHandler handler, Continuation completion) {
        super(handler, completion);
    }

    @Override
    protected DebugCommandTask copy(Continuation completion) {
        return new IconPackInfoTask(this.handler, completion);
    }

    @Override
    protected Object runStep() {
        return this.handler.debugTools.showInvalidIcons(this);
    }
}
