package app.launcher

import androidx.recyclerview.widget.ListUpdateCallback

/** Told where a PagedList's rows were inserted, removed, moved or changed (the popup's adapter). */
interface PageCallbacks : ListUpdateCallback
