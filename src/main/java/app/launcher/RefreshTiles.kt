package app.launcher

import dralalio.launcher.util.exception.ServerConnectionException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The retry on a connection-error tile (kind 0): loads the presenter's tiles again in the owner's [scope]. [error] is
 * the failure the tile stands for.
 */
class RefreshTiles(
    val scope: CoroutineScope,
    val presenter: StackTilesPresenter,
    val error: ServerConnectionException,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch { ShowConnectionError(presenter.holder).run() }
    }
}
