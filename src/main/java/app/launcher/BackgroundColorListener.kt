package app.launcher

import kotlinx.coroutines.launch

/** The look screen's background color row click: shows the background color mode sheet and applies the choice (DarkModePreference). */
class BackgroundColorListener(private val activity: BaseActivity2, private val screen: LookScreen) : ClickListener {
    override fun onClick(event: ClickEvent) {
        screen.scope.launch { screen.lookPresenter.applyDarkBackgroundMode(activity) }
    }
}
