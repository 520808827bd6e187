package app.launcher;

import app.launcher.PDK3P5co0Y2Bwgjvk;
import app.launcher.PdbPCCjV40mGex3;
import app.launcher.STNRthQIo7pUs3E4L6z9WXhIwQ7n;
import app.launcher.X1GHqRof0GO6;
import app.launcher.dXoQYal3c2yPcvJ5;

/**
 * Creates ScreenState from a scope by fetching each of its dependencies there by class.
 */
public final class ScreenStateMapper extends dXoQYal3c2yPcvJ5 implements PdbPCCjV40mGex3 {
    public static final app.launcher.ScreenStateMapper INSTANCE = new app.launcher.ScreenStateMapper();

    public ScreenStateMapper() {
        // The override below takes two arguments, matching the 2 passed here.
        super(2);
    }

    @Override
    public final Object UdgIKvLmt9N2nI72ln9X4E2q1T3(Object scopeObject, Object parametersObject) {
        // Both casts throw ClassCastException if the caller passes other types.
        X1GHqRof0GO6 single = (X1GHqRof0GO6) scopeObject;
        PDK3P5co0Y2Bwgjvk parametersOf = (PDK3P5co0Y2Bwgjvk) parametersObject;

        // Arguments are positional: each lookup must stay in the same order as the ScreenState
        // constructor parameters, or a dependency lands in the wrong slot or the cast fails. Every
        // lookup passes null as its first and third argument and differs only in the requested
        // class. Adding a dependency means adding one lookup at the matching position.
        return new ScreenState(
                   (ScreenHost) single.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(ScreenHost.class), null),
                   (DeviceChecks) single.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(DeviceChecks.class), null),
                   (ScreenStateSource) single.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(ScreenStateSource.class), null),
                   (FilterModel) single.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(FilterModel.class), null),
                   (SortModel) single.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(SortModel.class), null),
                   (Tagged) single.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(Tagged.class), null),
                   (DiModuleB) single.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(DiModuleB.class), null),
                   (HostController) single.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(HostController.class), null),
                   (Flagged) single.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(Flagged.class), null),
                   (AppRepository) single.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(AppRepository.class), null),
                   (ThemeViewModel) single.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(ThemeViewModel.class), null),
                   (AnalyticsSettings) single.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(AnalyticsSettings.class), null),
                   (UploadState) single.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(UploadState.class), null),
                   (Navigator) single.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(Navigator.class), null),
                   (DialogHost) single.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(DialogHost.class), null),
                   (MorningModeManager) single.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(MorningModeManager.class), null),
                   (MorningModeScheduler) single.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(MorningModeScheduler.class), null),
                   (Repository) single.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(Repository.class), null),
                   (SettingsLoader) single.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(SettingsLoader.class), null));
    }
}
