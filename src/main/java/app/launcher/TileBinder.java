package app.launcher;

import kotlin.jvm.functions.Function3;

/**
 * A sheet tile's icon loader: a suspend lambda invoked with the tile view's owner and a Context,
 * returning the Drawable to show (DrawableLoaderCoroutine is one).
 */
public interface TileBinder extends Function3 {
}
