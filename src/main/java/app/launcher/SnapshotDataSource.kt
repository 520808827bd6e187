package app.launcher

import java.io.File

/** Where a saved screen snapshot goes: the folder [value] (SaveWithFadeCoroutine names it in its toast). */
interface SnapshotDataSource {
    val value: File
}
