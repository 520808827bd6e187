package b;

import app.launcher.ShortcutRepository;
import app.launcher.SourceHandle;

import java.util.Set;

/**
 * A request to bring the stored app shortcuts of some packages in line with the system's (CallbackFunction kind 8):
 * the packages (PackageEntry), the profile holder that resolves their users, the shortcut table's source, the
 * LauncherApps accessor, the repository that builds rows, and whether unchanged shortcuts are rebuilt too.
 */
public final class ShortcutUpdate {
    public final Set packages;
    public final Object userResolver;
    public final SourceHandle source;
    public final Object accountAccessor;
    public final ShortcutRepository repository;
    public final boolean forceUpdate;

    public ShortcutUpdate(Set packages, Object userResolver, SourceHandle source, Object accountAccessor,
                          ShortcutRepository repository, boolean forceUpdate) {
        this.packages = packages;
        this.userResolver = userResolver;
        this.source = source;
        this.accountAccessor = accountAccessor;
        this.repository = repository;
        this.forceUpdate = forceUpdate;
    }
}
