package app.launcher

import b.Feed

/** Where AddItemActivity's pinned shortcut goes (pinShortcut hands it to the activity's ActionHandler): the feed it is added to. */
class PinDestination(private val feed: Feed) {
    fun getDestination(): Feed = feed
}
