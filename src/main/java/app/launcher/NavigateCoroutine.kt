package app.launcher

suspend fun navigateCoroutine(
    action: FabIconBinder
): Nothing {
    // Declared as returning Nothing, so control never comes back from navigate.
    action.searchAvailability.navigator.navigate(navigateAction(1, action))
}
