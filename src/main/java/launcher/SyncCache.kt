package launcher

import java.util.Collections

/** A map that can be shared between threads: every access is synchronized on the map. */
fun newSyncCache(): MutableMap<Any, Any?> = Collections.synchronizedMap(HashMap())
