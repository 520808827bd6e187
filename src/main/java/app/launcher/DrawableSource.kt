package app.launcher

/** Where a drawable comes from (loadDrawableInto takes it; a [DrawableRequest] names a resource). */
interface DrawableSource
