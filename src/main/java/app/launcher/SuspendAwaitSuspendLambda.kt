/*
 * Calls the holder's disk lookup value and discards its result.
 */
package app.launcher

private suspend fun DiskLookupHolder.awaitSource() {
    this.diskLookup.value()
}
