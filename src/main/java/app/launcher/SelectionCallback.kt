package app.launcher

/** ToggleStateTask's row detail (ResultListener's third argument): the same [ResultDetails]. */
typealias SelectionCallback = ResultDetails
