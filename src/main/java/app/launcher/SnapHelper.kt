package app.launcher

import androidx.recyclerview.widget.ItemTouchHelper

/** The home list's drag and swipe (HomeRecyclerController): androidx's ItemTouchHelper over the host's [ItemTouchRouter]. */
class SnapHelper(callback: ItemTouchHelper.Callback) : ItemTouchHelper(callback)
