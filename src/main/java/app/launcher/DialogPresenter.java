package app.launcher;

import android.view.View;

import dralalio.launcher.R;

import kotlin.Unit;

/**
 * The "workinternal" secret command's presenter (ServiceLookupTask): shows on the registry's dialog manager the
 * "launcher not staying default?" help with a button that opens the home-app settings (the FallbackAction); a failure to
 * open them goes to the ErrorHandler.
 */
public final class DialogPresenter {
    public static final DialogPresenter instance = new DialogPresenter();

    public final void present(LoadCallbacks callbacks, FallbackAction fallback, ErrorHandler errors, Object extra) {
        DialogManager manager = (DialogManager) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null);
        DialogController.showDialog(manager, builder -> {
            DialogBuilder dialog = (DialogBuilder) builder;
            dialog.setTitle(dialog.getString(R.string.troubleshoot_launcher_not_staying_as_default_title));
            DialogController.setMessage(dialog, dialog.getString(R.string.troubleshoot_launcher_not_staying_as_default_description), false, false, 6);
            DialogController.setPositiveButton(dialog, dialog.getString(R.string.button_okay), (context, view, completion) -> {
                try {
                    fallback.perform((View) view);
                } catch (RuntimeException e) {
                    errors.handleError(e, null);
                }
                return Unit.INSTANCE;
            }, 0);
            return Unit.INSTANCE;
        });
    }
}
