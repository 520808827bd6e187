package app.launcher

/** Publishes a state to its consumers: [publish] hands each consumer to the delivering function (DialogContinuation 23). */
object StateHub {
    @JvmStatic
    fun publish(consumers: Iterable<SnapshotConsumer>, deliver: (Any?) -> Any?) {
        for (consumer in consumers) {
            deliver(consumer)
        }
    }
}
