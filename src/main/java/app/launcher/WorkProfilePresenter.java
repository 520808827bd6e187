package app.launcher;

import android.content.Context;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;
import android.view.View;
import dralalio.launcher.item_info.SetWorkProfileQuietModeException;

/**
 * The "workinternal" secret command (ServiceLookupTask): turns the work apps off or on, putting every profile of the user
 * other than the user itself into quiet mode or taking it out (as ToggleWorkAppsBlock). Only the default home app may do
 * that, so a refusal opens the "switch launcher" fallback; any other failure goes to the error handler.
 */
public final class WorkProfilePresenter {
    public static final WorkProfilePresenter instance = new WorkProfilePresenter();

    /** {@code users} is the registry's user data (ItemHolderImpl); {@code view} the view the fallback starts from, or null. */
    public void present(LoadCallbacks users, FallbackAction fallback, ErrorHandler errorHandler, View view) {
        Context context = errorHandler.context;
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        UserHandle self = Process.myUserHandle();
        try {
            boolean enableQuietMode = true;
            for (Object profile : ((ItemHolderImpl) users).getUsers()) {
                if (!self.equals(profile) && userManager.isQuietModeEnabled((UserHandle) profile)) {
                    enableQuietMode = false;
                }
            }
            for (Object profile : ((ItemHolderImpl) users).getUsers()) {
                if (!self.equals(profile)) {
                    UserHandle work = (UserHandle) profile;
                    userManager.requestQuietModeEnabled(enableQuietMode, work);
                }
            }
        } catch (SecurityException e) {
            ErrorLogger.log(new SetWorkProfileQuietModeException(1, null, e));
            fallback.perform(view != null ? view : new View(context));
        } catch (RuntimeException e) {
            errorHandler.handleError(e, null);
        }
    }
}
