package app.launcher

/** What a usage page (UsageStatsItem) is built with: the section host every screen takes. */
typealias ItemContext = SectionHost
