package app.launcher

/** What a page is shown in (IconsOverviewPage): the section host every screen takes. */
typealias PageHost = SectionHost
