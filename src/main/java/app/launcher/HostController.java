package app.launcher;

/**
 * A registry type (Koin binding) the widget suggestions section is handed; no member is called through it.
 */
public interface HostController {
}
