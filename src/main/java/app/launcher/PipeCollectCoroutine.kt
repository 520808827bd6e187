/*
 * Wraps upstream in a PipeFlow that pipes into it with new ExtraKeys and passes each value to
 * onPiped.
 */
package app.launcher

suspend fun PipeSource.pipeCollect() {
    val source = upstream
    val extraKeys = ExtraKeys()
    val pipeFlow = PipeFlow { source.pipeInto(this, extraKeys) }
    pipeFlow.collect { value -> onPiped(value) }
}
