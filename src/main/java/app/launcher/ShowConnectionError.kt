package app.launcher

import androidx.lifecycle.lifecycleScope

import dralalio.launcher.R
import dralalio.launcher.util.exception.ServerConnectionException

/**
 * Loads the tiles and binds them; shows a connection error tile
 * with retry when loading fails.
 */
class ShowConnectionError(private val scope: StackTilesHolder){
    suspend fun run(){
        // A fetch failure skips binding entirely, so the error tile replaces the page instead of
        // partial tiles.
        try {
            val root = scope.launcherModel.fetchPages()
            scope.presenter.bindTiles(scope.launcherModel.coroutineScope, root, TilesCallback(0, scope))
        }catch (e: ServerConnectionException){
            // exception causes connection error UI
            val presenter = scope.presenter
            val ownerScope = scope.value.lifecycleScope
            val screen = presenter.screen
            // Retry runs in the owner's lifecycle scope, and the caught exception goes with it.
            val errorTile = TileSwrapper(screen.tiles.page, presenter.getDrawable(R.drawable.ic_no_internet_connection), RefreshTiles(ownerScope, presenter, e, 0))
            screen.tiles.show(errorTile)
        }
    }
}
