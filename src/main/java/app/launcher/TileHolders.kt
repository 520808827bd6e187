package app.launcher

// Names TileMarginItem gives the classes that stand in the project under other names.

/** The holder a home list item binds (LayoutItem.bind's argument). */
typealias ItemViewHolder = ItemClickData

/** The widget stack's holder (its pages, the snapped current page). */
typealias GroupViewHolder = WidgetStackViewHolder

/** The action source a long-pressed item registers its drag on (LayoutItem.performAction's first argument). */
typealias LogcatLogsReceiver = ActionDispatcher

/** A pair of values (TileMarginItem's start and end margins). */
typealias HourlyBounds<A, B> = Pair<A, B>
