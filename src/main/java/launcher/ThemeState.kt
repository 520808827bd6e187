package launcher

import androidx.lifecycle.Observer

/**
 * The current theme colors of [LookState]: one value, set when the wallpaper colors change; its
 * observers (the home media player, the now-playing item) are told of each new value.
 */
class ThemeState<T>(value: T) {
    private val observers = ArrayList<Observer<in T>>()

    var value: T = value
        set(newValue) {
            field = newValue
            for (observer in ArrayList(observers)) {
                observer.onChanged(newValue)
            }
        }

    fun observeForever(observer: Observer<in T>) {
        observers.add(observer)
    }

    fun removeObserver(observer: Observer<in T>) {
        observers.remove(observer)
    }
}
