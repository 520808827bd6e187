package app.launcher

/**
 * WidgetStackLoader's dispatcher dependency (a registry type); it is only handed on to the LoadedStack.
 */
interface LoaderDispatcher
