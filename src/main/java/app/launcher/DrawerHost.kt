package app.launcher

/** What the app drawer section sits in (AppDrawerSection's parent, its ActivityContext): the title of the drawer's list header. */
interface DrawerHost {
    val header: CharSequence
}
