package app.launcher

/**
 * A listener on [DeviceProfile]'s `listeners` (AppDrawerSection registers itself): told by `notifyChanged()` when the
 * profile's home settings (the favorites' top padding, ...) changed.
 */
interface PackChangeListener {
    fun notifyChanged()
}
