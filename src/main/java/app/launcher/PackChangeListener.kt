package app.launcher

/**
 * A listener on [DeviceProfile]'s `listeners` (HomeScreen and AppDrawerSection register themselves, as does an AbstractTask
 * when built): told by `notifyChanged()` when the profile's home settings (the favorites' top padding, ...) changed. The
 * other four are a task's own steps (attached, registered with a layout state, complete, detached); a listener that has
 * none keeps these.
 */
interface PackChangeListener {
    fun notifyChanged()

    fun onAttach() {}

    fun onRegister(layoutState: LayoutState) {}

    fun onComplete() {}

    fun onDetach() {}
}
