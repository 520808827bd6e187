/*
 * Runs as a coroutine state machine: label 0 moves to the IO dispatcher to run MediaArtLoader and
 * may suspend there, and label 1 resumes with that loader's result. Either path then stores the
 * drawable on the NowPlayingHolder, clears its needsArtLoad flag and hands the art, or the
 * holder's default art when it is null, to the view holder.
 */
package app.launcher;

import android.graphics.drawable.Drawable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * NowPlayingHolder's art load for a bound tile: MediaArtLoader runs off the main thread; the art it
 * finds is kept on the item (later binds show it) and shown on the tile, else the default note icon.
 */
public final class ArtLoadBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NowPlayingHolder owner;
    public final NowPlayingViewHolder holder;
    /**
     * The resume point is 0 before the first run and 1 once the IO load has started; any other
     * value throws.
     */
    public int label;

    public ArtLoadBlock(NowPlayingHolder owner, NowPlayingViewHolder holder, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each invocation gets a fresh block, since label carries one run's progress.
        return new ArtLoadBlock(owner, holder, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ArtLoadBlock) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // This is set before the call so that a suspended load resumes into case 1.
                label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new MediaArtLoader(owner.notification, owner, null), this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Drawable art = (Drawable) result;
        owner.artDrawable = art;
        // The flag is cleared even when no art was found, so nothing marks the item for another
        // load.
        owner.needsArtLoad = false;
        holder.setArt(art != null ? art : owner.getDefaultArt(), true);
        return Unit.INSTANCE;
    }
}
