package app.launcher

import launcher.PackageInfoBase

/** Told which item the user picked. */
fun interface ItemPickListener {
    fun onItemPicked(item: PackageInfoBase)
}

/** The item picker: a picked item goes to its listener. */
open class ItemPickerImpl(@JvmField val pickListener: ItemPickListener) : ItemPicker
