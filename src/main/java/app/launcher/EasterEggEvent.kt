package app.launcher

/** Requests the home activity's navigator carries for the fab's easter egg (posted on its request flow). */
enum class EasterEggEvent {
    START_EASTER_EGG_2023
}
