package launcher

/**
 * Registry type of the look sources' initializer (LookState takes it and adds itself through
 * [IconPackFactoryImpl]).
 */
interface IconPackFactory

/**
 * Holds the look sources that finish setting themselves up later ([LookSource.initialize]) and runs
 * them in the order they were added.
 */
class IconPackFactoryImpl : IconPackFactory {
    val initListeners: MutableList<LookSource> = ArrayList()

    suspend fun initializeAll() {
        for (source in initListeners.toList()) {
            source.initialize()
        }
    }
}
