package app.launcher

import java.util.ArrayList
import okhttp3.Headers

/**
 * A mutable list of header names and values, used to build a [Headers].
 */
class HeaderBuilder constructor() {
	
	/**
	 * Names and values of the headers.
	 *
	 * Even indices hold header names. Each name's corresponding value is the subsequent item
	 * in the list.
	 */
	internal val namesAndValues : ArrayList<String> = ArrayList<String>(20)

	/**
	 * Sets the header named `name` to `value`. Any headers with the same name
	 * (ignoring case) are removed first.
	 */
	operator fun set(name : String, value : String) : Unit {
		HeaderChecks.checkName(name)
		HeaderChecks.checkValue(value, name)

		// Removing first keeps exactly one header per name; e.g. "Accept" replaces an earlier
		// "accept".
		removeAll(name)
		add(name, value)
	}
	
	/** Removes all headers named `name`, ignoring case. */
	fun removeAll(name : String) : Unit {
		var i = 0
		while (i < namesAndValues.size) {
			if (name.equals(namesAndValues[i], ignoreCase = true)) {
				// The value moves into index i once the name is removed, so both removals use the
				// same index.
				namesAndValues.removeAt(i) // name
				namesAndValues.removeAt(i) // value
				// Offsets the += 2 below so index i is checked again, since the next pair has
				// shifted into it.
				i -= 2
			}
			i += 2
		}
	}
	
	/** Returns a [Headers] built from this builder's current names and values. */
	fun build() : Headers = Headers.headersOf(*namesAndValues.toTypedArray())
	
	/** Adds a header with `name` and `value`; the value is trimmed. */
	internal fun add(name : String, value : String) : Unit {
		namesAndValues.add(name)
		// Only the value is trimmed; the name is stored as given.
		namesAndValues.add(value.trim())
	}
}
