/*
 * Three-argument suspend function that loads the drawable for resourceId and returns it wrapped in
 * a TintedDrawable2, with a tint built for attrId. invoke makes a fresh copy carrying the same two
 * ids, gives it the tile and context, then runs its body at once. The body never suspends, so the
 * result comes back directly.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class DrawableLoaderCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

	/**
	 * Set by invoke on the fresh copy before invokeSuspend reads them; a null scope means no tile
	 * was passed.
	 */
	public AppTileView scope;
	public Context context;
	public final int resourceId;
	public final int attrId;

	public DrawableLoaderCoroutine(final int resourceId, final int attrId, final Continuation completion) {
		super(3, completion);
		this.resourceId = resourceId;
		this.attrId = attrId;
	}

	@Override
	public final Object invokeSuspend(final Object result) {
		ResultHelper.throwOnFailure(result);
		final AppTileView scope = this.scope;
		final Context context = this.context;
		final Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
		final Drawable icon = DrawableLoader.load(context, this.resourceId);
		// A tile supplies the factory held in its iconLoader; without a tile, a factory built with
		// no component is used.
		final ContextFactory tintFactory = scope != null ? (ContextFactory) scope.iconLoader.getValue() : new ContextFactory((android.content.ComponentName) null);
		return (Object) new TintedDrawable2(icon, tintFactory.create(context, this.attrId));
	}

	@Override
	public final Object invoke(final Object p1, final Object p2, final Object p3) {
		// A choice sheet's row (ChoiceSheet) has no tile's colours: its icon takes the palette's first.
		final AppTileView scope = p1 instanceof AppTileView ? (AppTileView) p1 : null;
		final Context context = (Context) p2;
		final Continuation completion = (Continuation) p3;
		DrawableLoaderCoroutine drawableLoaderCoroutine = new DrawableLoaderCoroutine(this.resourceId, this.attrId, completion);
		drawableLoaderCoroutine.scope = scope;
		drawableLoaderCoroutine.context = context;
		return drawableLoaderCoroutine.invokeSuspend(Unit.INSTANCE);
	}

}
