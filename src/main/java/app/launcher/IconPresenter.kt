package app.launcher

/**
 * WidgetStackLoader's presenter dependency (a registry type); it is only handed on to the LoadedStack.
 */
interface IconPresenter
