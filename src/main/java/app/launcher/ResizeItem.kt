package app.launcher

/** The popup list's widget resize row; while the list has one, emptying its notifications keeps the popup open. */
class ResizeItem
