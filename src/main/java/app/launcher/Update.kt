package app.launcher

/** ContentRepository's fetched update (a [Snapshot] its consumers are told of): the signed-in account, null when none. */
class Update(@JvmField val account: AccountInfo?) : Snapshot
