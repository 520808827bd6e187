package app.launcher

/**
 * How the notification popup's reply panel pages its rows (androidx Paging's PagingConfig fields and
 * defaults); PagingPresenter hands them to the ReplyPanel it builds.
 */
class PagingConfig(
    val pageSize: Int,
    val prefetchDistance: Int = pageSize,
    val enablePlaceholders: Boolean = true,
    val initialLoadSize: Int = pageSize * 3,
    val maxSize: Int = Int.MAX_VALUE,
    val jumpThreshold: Int = Int.MIN_VALUE,
)
