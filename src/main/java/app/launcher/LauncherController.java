package app.launcher;

/** The sink a request adapter hands its requests to (BaseRequestAdapter.sink); no file calls a member of it (callers cast). */
public interface LauncherController {
}
