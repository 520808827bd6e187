package app.launcher

/**
 * The suggestion words of source passed lazily through transform, each time it is iterated (kind
 * only tells which step built it: 0 lower-cases the words, 1 turns them into results).
 */
class MappedIterable<R>(
    @JvmField val source: Sequence<*>,
    @JvmField val transform: (String) -> R,
    @JvmField val kind: Int,
) : Sequence<R> {
    override fun iterator(): Iterator<R> = source.map { transform(it as String) }.iterator()
}
