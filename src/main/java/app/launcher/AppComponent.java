package app.launcher;

/**
 * The usage-survey component (the phone-overuse survey and its event records): its context, scope,
 * database, clock and dialog host. PreferenceStoreHolder only holds it, and no file in the build
 * reads a member of it yet; its fields and its constructor (DependencyFactory's) come with the
 * files that read and build them.
 */
public class AppComponent {
}
