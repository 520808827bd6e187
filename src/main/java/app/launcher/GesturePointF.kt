package app.launcher

/** PaletteUpdater's list element: a batched notification the batched-notifications dialog lists (R8's name for it). */
typealias GesturePointF = NotificationItem
